/*
 * App-wide constants: a debug switch, a signing key and WeChat app settings, base design widths,
 * and API type codes sent as strings.
 */
package com.jalsavel.zssc.util;

/**
 * 包含着全局用的到的一些静态常量
 */
public class ConstantValue {

    /**
     * DEBUG is not final, so other code can change it at runtime.
     */
    public static boolean DEBUG = true;

    public static final String SECRECTKEY = "YOUR_SECRET_KEY";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";
    public static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";

    public final static int BASE_APP_WIDTH = 720;// 母版设计的宽度
    public final static int BASE_WIDTH = 1920;

    public final static String API_TYPE_REGISTER = "1";// 注册应用
    public final static String API_TYPE_LOGIN = "2"; /// 登录应用
    public final static String API_TYPE_OTHER = "3"; /// 正常应用

}
