package com.teltevex.hrss.student.bean.event;

/**
 * Asks the study lists to reload.
 */
public class RefreshStudyFragmentEvent {

    private int type;

    public RefreshStudyFragmentEvent(int type) {
        this.type = type;
    }
}
