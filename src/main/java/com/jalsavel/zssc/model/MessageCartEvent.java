package com.jalsavel.zssc.model;

/**
 * The chosen specification text, sent from the details activity to the info page.
 */
public class MessageCartEvent {
    private String ids;

    public MessageCartEvent(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }
}
