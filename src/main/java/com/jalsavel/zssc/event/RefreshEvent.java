/*
 * Carries nothing; the event type by itself is the message.
 */
package com.jalsavel.zssc.event;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
