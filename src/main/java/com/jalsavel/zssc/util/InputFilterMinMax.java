/*
 * Input filter for numeric fields that limits the number of decimal places and the maximum value.
 * It builds the text each edit would produce, then accepts the edit by returning source or rejects
 * it by returning "".
 */
package com.jalsavel.zssc.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterMinMax implements InputFilter {
    private final double maxNum;
    private final Pattern pattern;

    /**
     * Only the sign of min is used: a negative min allows a leading "-". For min 0 and
     * decimalPlace 2 the regex is "^[0-9]*\.?[0-9]{0,2}$"; with decimalPlace 0 or less, any number
     * of decimals is allowed.
     */
    public InputFilterMinMax(int min, double max, int decimalPlace) {
        this.maxNum = max;
        String regex = "^"
                + (min < 0 ? "-?" : "")
                + "[0-9]*\\.?[0-9]"
                + (decimalPlace > 0 ? "{0," + decimalPlace + "}$" : "*");
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // 首位不能为.
        if (source.equals(".")) {
            // A point cannot come first and must follow a digit. After a leading '0' it is allowed
            // only right after that zero, so "0" can become "0." but "05" cannot take a point at
            // its end.
            if (dstart == 0) {
                return "";
            } else {
                if (dest.charAt(dstart - 1) >= '0' && dest.charAt(dstart - 1) <= '9') {
                    if (dest.charAt(0) == '0' && dstart > 1){
                        return "";
                    }
                } else {
                    return "";
                }
            }
        }
        // 已有小数点时首位不能输入0
        if (source.equals("0") && dest.toString().contains(".") && dstart == 0) {
            return "";
        }
        StringBuilder source_builder = new StringBuilder(dest);
        source_builder.delete(dstart, dend);
        source_builder.insert(dstart, source);
        // Empty text, "-", "." and "-." are not parsed. Anything else is compared with max, so
        // with max 100, typing "5" after "10" gives 105 and is rejected.
        Matcher matcher = pattern.matcher(source_builder.toString());
        if (!matcher.matches()
                || (!TextUtils.isEmpty(source_builder)
                && !source_builder.toString().matches("-?\\.?")
                && Double.parseDouble(source_builder.toString()) > maxNum)) {
            return "";
        }
        return source;
    }
}
