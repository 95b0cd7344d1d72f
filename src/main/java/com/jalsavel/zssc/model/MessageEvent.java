package com.jalsavel.zssc.model;

/**
 * Hands the loaded goods data from the info page to the details activity.
 */
public class MessageEvent {
    private GoodData message;

    public MessageEvent(GoodData message) {
        this.message = message;
    }

    public GoodData getMessage() {
        return message;
    }
}
