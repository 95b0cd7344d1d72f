package com.jalsavel.zssc.model;

/**
 * Scroll position of the info page, so the details activity can fade its header.
 */
public class ScrollYEvent {
    private int scrollY;

    public ScrollYEvent(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getScrollY() {
        return scrollY;
    }
}
