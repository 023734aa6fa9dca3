package com.teltevex.hrss.student.bean.event;

/**
 * Posted after the nickname was saved, carrying the new name.
 */
public class UpdateNickNameEvent {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
