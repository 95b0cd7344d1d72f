/*
 * Has no fields, so receivers act on the type alone.
 */
package com.jalsavel.zssc.event;

/**
 * 登录成功事件
 */
public class LoginEvent {
    public LoginEvent() {
    }
}
