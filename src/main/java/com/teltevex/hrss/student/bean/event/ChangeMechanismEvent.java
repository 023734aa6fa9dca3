/*
 * Event carrying a mechanism name; the constructor and the setter store the value as given, null
 * included.
 */
package com.teltevex.hrss.student.bean.event;

/**
 * description: 切换机构
 */
public class ChangeMechanismEvent {
    public String mechanismName;

    public ChangeMechanismEvent(String name) {
        this.mechanismName = name;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

}
