package com.jalsavel.zssc.event;

/**
 * Result of a WeChat payment, posted by WXPayEntryActivity.
 */
public class PayResultEvent {
    public boolean isSuccess;

    public PayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
