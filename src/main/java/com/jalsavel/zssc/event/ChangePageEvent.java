/*
 * Carries a single int mode, which can be read with getMode and changed after construction with
 * setMode.
 */
package com.jalsavel.zssc.event;

public class ChangePageEvent {

    int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ChangePageEvent(int mode) {
        this.mode = mode;

    }
}
