/*
 * Holds no fields; the event's type alone carries its meaning.
 */
package com.jalsavel.zssc.event;

public class FinishEvent {
    public FinishEvent() {
    }
}
