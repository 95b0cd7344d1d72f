/*
 * Static helpers shared across screens. They check for blank strings and valid formats (email,
 * mobile, passwords), mask phone, card and email text, and turn millisecond timestamps and second
 * counts into display strings. They also round numbers, dim windows and hide the keyboard. Login
 * state is read from the "IS_LOGIN_B" boolean preference, while the user id is kept in
 * AppController. isFastClick is the only method with state: a static timestamp shared by every
 * caller.
 */
package com.jalsavel.zssc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalsavel.zssc.AppController;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonFunction {

    /**
     * 判断字符串是否为空
     *
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // Returns true for null, for "" and for text made only of characters that trim removes,
        // such as " \t".
        if (str == null) return true;
        if (str.length() == 0) return true;
        if (str.trim().length() == 0) return true;
        return false;
    }

    /**
     * Builds "<external storage>/hlsp/" with a trailing separator and tries to create it. Failures
     * are swallowed, so the returned path may not exist.
     */
    public static String getStorePath() {
        String path = Environment.getExternalStorageDirectory() + File.separator + "hlsp" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * phone needs at least three characters. From eleven characters up, it keeps the first three
     * plus the characters at indices 9 and 10, so "13812345678" becomes "138******78". Shorter
     * input is returned unchanged.
     */
    public static String getHideTel(String phone) {
        String phone3 = phone.substring(0, 3);
        String phone4 = "";

        if (phone.length() >= 11) {
            phone4 = phone.substring(9, 11);
        } else {
            return phone;
        }
        return phone3 + "******" + phone4;
    }

    /**
     * Returns only the last four characters, so "6222021234567890" gives "7890". Null, empty or
     * shorter values come back as given.
     */
    public static String getHideBankCode(String bankCode) {
        if (!TextUtils.isEmpty(bankCode) && bankCode.length() >= 4) {
            String s = bankCode.substring(bankCode.length() - 4, bankCode.length());
            return s;
        }
        return bankCode;
    }

    // 隐藏邮箱
    public static String getHideEmail(String addr) {
        int len = addr.length();
        String b = addr.substring(0, 1);

        String a = "***";
        int i = addr.indexOf("@");
        if (i <= 0)
            return a;
        if (len / 3 > 0) {
            a = addr.substring(i, len);
            return b + "***" + a;
        } else
            return a;
    }

    /**
     * 判断email格式是否正确
     */
    public static boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}"
                + "\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\"
                + ".)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static boolean isLogin(Context context) {
        if (PreferencesUtils.getBooleanPreferences(context, "IS_LOGIN_B")) {
            return true;
        }
        return false;
    }

    /**
     * Only stores the user id in AppController. The IS_LOGIN_B flag that isLogin reads is not
     * changed here.
     */
    public static void setLogin(Context context, String userId) {
        AppController.setmUserId(userId);
    }

    public static void setLoginOut(Context context) {
        PreferencesUtils.setBooleanPreferences(context, "IS_LOGIN_B", false);
    }

    /**
     * Hides the soft keyboard only when some view has focus and is attached to a window; otherwise
     * it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Accepts exactly eleven digits that start with "1". The second-digit class lists every digit
     * from 0 to 9, so "10000000000" also passes.
     */
    public static boolean isMobile(String tel) {
        if (TextUtils.isEmpty(tel))
            return false;
        return (tel.matches("[1][0123456879]\\d{9}")) ? true : false;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday date yields
     * "星期一".
     */
    public static String getWeek(Date d){
        String ctime ="";
        Calendar c=Calendar.getInstance();
        c.setTime(d);
        if(c.get(Calendar.DAY_OF_WEEK)==1)
            ctime =ctime+"星期"+"日";
        if(c.get(Calendar.DAY_OF_WEEK)==2)
            ctime =ctime+"星期"+"一";
        if(c.get(Calendar.DAY_OF_WEEK)==3)
            ctime =ctime+"星期"+"二";
        if(c.get(Calendar.DAY_OF_WEEK)==4)
            ctime =ctime+"星期"+"三";
        if(c.get(Calendar.DAY_OF_WEEK)==5)
            ctime =ctime+"星期"+"四";
        if(c.get(Calendar.DAY_OF_WEEK)==6)
            ctime =ctime+"星期"+"五";
        if(c.get(Calendar.DAY_OF_WEEK)==7)
            ctime =ctime+"星期"+"六";
        return ctime;
    }

    // 6-20位，不能全为数字、全为字母或全为符号
    public static boolean rexCheckPassword(String rexCardNo) {
        // Allows 6–20 characters of any kind except line breaks. The lookaheads reject text made
        // only of digits, only of ASCII letters, or only of other characters, so "abc123" passes
        // while "123456" and "abcdef" fail.
        String regx = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$";
        if (rexCardNo.matches(regx)) {
            return true;
        }
        return false;
    }

    /**
     * matches needs the whole string to match, so only exactly six digits such as "123456" pass.
     */
    public static boolean rexCheckPayPassword(String rexCardNo) {
        String regx = "^([0-9]){6}";
        if (rexCardNo.matches(regx)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the window alpha to 0.3 and adds FLAG_DIM_BEHIND; lighton restores alpha 1 and clears
     * the flag.
     */
    public static void lightoff(Activity mContext) {
        float f = 0.3f;
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    public static void lighton(Activity mContext) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        float f = 1f;
        lp.alpha = f;
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    //    将list数组转换成字符穿
    public static String listToString(List stringList, char separator) {
        // Adds the separator after every element and then drops the last character, so ["a","b"]
        // with ',' gives "a,b". An empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            sb.append(stringList.get(i));
            sb.append(separator);
        }
        return stringList.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 时间戳转换成字符窜
     *
     * @param s
     * @return
     */
    public static String stampToDate(String s) {
        // s is milliseconds since the epoch, given as a decimal string; non-numeric text throws
        // NumberFormatException. As in the two methods below, the date is formatted in the default
        // time zone.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampMsgToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToDate2(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. For 3725: h=1, the remainder is
     * 125, m=2 and s=5, giving "01:02:05". For 125 the result is "00:02:05". Hours above 99 print
     * with more digits.
     */
    public static String getTime(long time) {
        long h = 0;
        long m = 0;
        long s = 0;
        //3600   60:60
        long min = time % 3600;
        if (time >= 3600) {
            h = time / 3600;
            if (min != 0) {
                if (min >= 60) {
                    m = min / 60;
                    s = min % 60;
                    if (s == 0)
                        s = 0;
                } else {
                    s = min;
                }
            }
        } else {
            m = time / 60;
            s = time % 60;
            if (s != 0)
                s = s;
            else
                s = 0;
        }
        return dataLong(h) + ":" + dataLong(m) + ":" + dataLong(s);
    }

    public static String dataLong(long s) {
        if (s >= 10) {
            return String.valueOf(s);
        } else {
            return "0" + String.valueOf(s);
        }
    }

    /**
     * Builds a pattern with scale zeros after the point, such as "0.00" for scale 2, so 3.14159
     * gives "3.14". Scale 0 uses "0", so 2.7 gives "3". DecimalFormat rounds half-even by default
     * and uses the default locale's symbols.
     */
    public static String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        if(scale == 0){
            DecimalFormat format = new DecimalFormat("0");
            return format.format(v);
        }
        String str = "0.";
        for(int i=0;i<scale;i++){
            str = str + "0";
        }
        DecimalFormat format = new DecimalFormat(str);
        return format.format(v);
    }
    /**
     * 改变字体大小
     */
    public static SpannableString fontSize(String Valus, int firstSize, int middleSize, int lastSize) {
        // Sizes are in dip, for the first character, the middle ones and the last. Valus
        // needs at least two characters, or the middle range ends before it starts.
        SpannableString ss = new SpannableString(Valus);
        ss.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(middleSize, true), 1, ss.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(lastSize, true), ss.length()-1, Valus.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private static long lastClickTime;

    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Returns true when less than 1000 ms have passed since the previous call; the first call
     * compares against 0 and returns false. The timestamp is updated even on a blocked call, so
     * taps kept under a second apart stay blocked.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * TextView 给文字添加中划线（删除线）
     */
    public static void setCenterLine(TextView textView) {
        // The strike-through flag is added to the paint's existing flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
