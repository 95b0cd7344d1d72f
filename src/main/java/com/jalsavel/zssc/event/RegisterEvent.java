/*
 * Holds no data; receivers react only to its type.
 */
package com.jalsavel.zssc.event;

/**
 * 注册成功事件
 */
public class RegisterEvent {
    public RegisterEvent() {
    }
}
