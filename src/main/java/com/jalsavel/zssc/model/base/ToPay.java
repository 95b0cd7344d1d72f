package com.jalsavel.zssc.model.base;

/**
 * The answer of pay/toPay: state 1 is success; data is the pay order (text for Alipay, an object
 * for WeChat).
 */
public class ToPay<T> {

    private int state;
    private String msg;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
