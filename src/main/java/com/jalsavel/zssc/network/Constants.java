package com.jalsavel.zssc.network;

/**
 * 常量
 */
public class Constants {

    /**
     * 返回的状态码
     * 【成功】
     */
    public static final String SUCCESS = "0";
}
