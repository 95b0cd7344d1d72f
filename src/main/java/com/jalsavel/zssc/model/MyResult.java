package com.jalsavel.zssc.model;

/**
 * The envelope of every answer: state "1" means success, msg is the message, data the payload.
 */
public class MyResult<T> {

    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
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
