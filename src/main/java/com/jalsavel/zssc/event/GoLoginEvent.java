/*
 * Has no state; only its type tells receivers what happened.
 */
package com.jalsavel.zssc.event;

/**
 * 前往登录
 */
public class GoLoginEvent {
    public GoLoginEvent() {
    }
}
