/*
 * Pairs a public string flag with a public int is_focus; getFocus and setFocus read and write
 * is_focus under a different name.
 */
package com.pv.pvtrades.bean;

public class FocUserEvent {

    public String flag;
    public int is_focus;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


    public FocUserEvent(String flag, int is_focus) {
        this.flag = flag;
        this.is_focus = is_focus;
    }


    public int getFocus() {
        return is_focus;
    }

    public void setFocus(int is) {
        this.is_focus = is;
    }
}
