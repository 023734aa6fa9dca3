/*
 * Event holding a single int action code, which stays 0 until it is set.
 */
package com.teltevex.hrss.student.bean.event;

public class LogoutEvent {
    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
