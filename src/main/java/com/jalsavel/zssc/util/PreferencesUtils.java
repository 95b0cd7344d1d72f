/*
 * Wraps one private SharedPreferences file with typed get and set helpers for strings, floats,
 * ints, booleans and longs, and declares the key names stored there. Every method opens the same
 * file, so all keys share one namespace and reset empties all of them at once. Setters write with
 * commit, which stores the change before returning. Getters return a type default when a key is
 * absent: an empty string, 0, false or 0L, or the caller's default in the three-argument string
 * getter.
 */
package com.jalsavel.zssc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences helper class
 */
public class PreferencesUtils {


    /**
     * Name of the backing file; changing it leaves every earlier stored value unreachable.
     */
    public static final String PREFERENCES_NAME = "info";

    //本地存储
    public static final String SESSONID = "SESSONID";//http id
    public static final String USER_ID = "UserId";//用户id
    public static final String USER_MAIL = "USER_MAIL";//邮箱
    public static final String USER_NAME = "USER_NAME";//用户名称
    public static final String USER_TEL = "USER_TEL";//用户电话
    public static final String USER_AREA = "USER_AREA";//用户地区
    public static final String USER_AVATAR = "USER_AVATAR";//用户头像
    public static final String USER_SEX = "USER_SEX";//用户性别
    public static final String DAPING_ACCOUNT = "DAPING_ACCOUNT";//用户大屏账号
    public static final String USER_POINT = "USER_POINT";//我的积分
    public static final String USER_COLLECT = "USER_COLLECT";//我的收藏数目
    public static final String USER_MONEY = "USER_MONEY";//我的账户余额
    /**
     * The stored key is the string "IS_LOGIN_B", not the constant name, so the constant can be
     * renamed freely but changing the string loses saved login flags.
     */
    public static final String IS_LOGIN = "IS_LOGIN_B";//是否登录
    public static final String USER_ROLE = "USER_ROLE";//用户角色
    public static final String USER_AREA_CODER = "USER_AREA_CODER";//用户区域编码
    public static final String USER_AREA_NAME = "USER_AREA_NAME";//用户区域名称
    public static final String USER_ADDRESS = "USER_ADDRESS";//默认地址
    public static final String USER_GRADE = "USER_GRADE";//用户等级
    public static final String LOCAL_TOKEN = "LOCAL_TOKEN";

    public static final String SHOP_NAME = "SHOP_NAME";//店名
    public static final String SHOP_USER_NAME = "SHOP_USER_NAME";//联系人
    public static final String SHOP_TEL = "SHOP_TEL";//联系电话
    public static final String SHOP_ADDR = "SHOP_ADDR";//店铺地址


    public static final String HISTORYS = "HISTORYS";//搜索历史记录

    public static final String ACCOUNT = "Account";//小账户
    public static final String Login = "Login";//登陆账户
    public static final String PAY_PASSWORD = "Pay_Password";//支付密码
    public static final String VOLUME = "Volume";//卷
    public static final String AREA = "Area";//地区

    public static final String VERSION_NAME = "version_name";

    public static final String IS_OPENED = "IS_OPENED";
    public static final String SCORE = "SCORE";


    public static final String BANK_CARD = "BANK_CARD";
    public static final String CARD_NUMBER = "CARD_NUMBER";//银行卡号
    public static final String CARD_HOLDER = "CARD_HOLDER";//持卡人姓名
    public static final String BANK_MOBILE = "BANK_MOBILE";//银行卡预留手机号

    public static final String IDENTITY_FORE = "IDENTITY_FORE";//身份证正面
    public static final String IDENTITY_BACK = "IDENTITY_BACK";//身份证反面


    public static final String NICK_NAME = "NICK_NAME";//昵称
    public static final String PASSWORD = "PASSWORD";//密码
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";//账户类型
    public static final String BIRTHDAY = "BIRTHDAY";//生日
    public static final String REG_ID = "REG_ID";//回执码


    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";//最新版本下载地址

    public static final String ADS = "ads";//广告

    public static final String TOWN = "town";//镇

    public static final String CITY = "city";//城市

    public static final String ZOOM_RATIO = "zoom_ratio";





    /**
     * A missing key and a stored empty string both come back as "", so use the overload with a
     * default when the two must be told apart.
     */
    public static String getPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // so each key must be written and read with one type only.
        return sp.getString(key, "");
    }

    public static String getPreferences(Context context, String key,
                                        String def) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }


    public static void setPreferences(Context context, String key, String value) {
        // A null value is ignored rather than removing the key, so whatever was stored before
        // stays in place.
        if (context == null || value == null)
            return;
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * The primitive result is boxed to Float; a missing key gives 0.0.
     */
    public static Float getFloatPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getFloat(key, 0);
    }

    public static void setFloatPreferences(Context context, String key, float value) {
        // Zero is never written: for example setFloatPreferences(ctx, ZOOM_RATIO, 0f) after an
        // earlier 1.5 leaves 1.5 stored, and -0f is skipped too because it equals 0.
        if (context == null || value == 0)
            return;
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(key, value);
        edit.commit();
    }



    public static int getIntPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * Unlike the string, float and boolean setters, this one and setLongPreferences have no guard,
     * and any value including 0 is stored.
     */
    public static void setIntPreferences(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static boolean getBooleanPreferences(Context context, String key) {
        // A null context gives false, the same answer as a missing key.
        if (context == null)
            return false;
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static void setBooleanPreferences(Context context, String key,
                                             boolean value) {
        if (context == null)
            return;
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 清除缓存
     *
     * @param context
     */
    public static void reset(Context context) {
        // Clears every key in the file, the login flag and all user and shop entries included, not
        // only cached data.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    /**
     * A missing key gives 0L, the same as a stored zero.
     */
    public static long getLongPreferences(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getLong(key, 0L);
    }

    public static void setLongPreferences(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.commit();
    }

}
