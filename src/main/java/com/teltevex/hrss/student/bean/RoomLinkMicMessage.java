package com.teltevex.hrss.student.bean;

/**
 * Link-mic command sent as a room text message in JSON, from one user id to another. cmd is the
 * command code (1001, 1002, 1003); success and reason carry the reply.
 */
public class RoomLinkMicMessage {

    private int cmd;
    private String from;
    private String to;
    private boolean success;
    private String reason;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
