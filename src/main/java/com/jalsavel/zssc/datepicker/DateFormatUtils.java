package com.jalsavel.zssc.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text used by the date picker and the profile screen: "yyyy年MM月dd日", and with time
 * "yyyy年MM月dd日 HH:mm".
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy年MM月dd日";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy年MM月dd日 HH:mm";

    /**
     * Formats a timestamp in milliseconds.
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * Parses the text back to milliseconds; 0 when it is not in the format.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        if (dateStr == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        return showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
