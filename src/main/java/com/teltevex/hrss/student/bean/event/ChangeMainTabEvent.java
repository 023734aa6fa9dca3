/*
 * Event carrying the index of the main-screen tab to switch to, read back through getmTabIndex.
 */
package com.teltevex.hrss.student.bean.event;

//更改主界面Fragment
public class ChangeMainTabEvent {
    public int mTabIndex;
    public ChangeMainTabEvent(int tabIndex) {
        this.mTabIndex = tabIndex;
    }

    public int getmTabIndex() {
        return mTabIndex;
    }

}
