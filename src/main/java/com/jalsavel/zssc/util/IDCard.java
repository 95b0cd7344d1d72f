package com.jalsavel.zssc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks a mainland Chinese resident ID number: 15 digits (old form) or 17 digits plus a check
 * character (0-9 or X).
 */
public class IDCard {

    /** Province-level codes, the first two digits of the number. */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True when the number has a valid length, area code, birth date (not in the future, not
     * before 1900) and, for 18 characters, the right check character.
     */
    public static boolean IDCardValidate(String idStr) throws ParseException {
        if (idStr == null) {
            return false;
        }
        String id = idStr.trim().toUpperCase(Locale.ROOT);
        String body;
        if (id.length() == 18) {
            body = id.substring(0, 17);
        } else if (id.length() == 15) {
            // Old numbers carry a two-digit year in the 1900s.
            body = id.substring(0, 6) + "19" + id.substring(6, 15);
        } else {
            return false;
        }
        if (!body.matches("\\d{17}")) {
            return false;
        }
        if (!AREA_CODES.contains(body.substring(0, 2))) {
            return false;
        }

        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birthday = format.parse(birth);
        Calendar min = Calendar.getInstance();
        min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (birthday.after(new Date()) || birthday.before(min.getTime())) {
            return false;
        }

        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECK_CODES[sum % 11] == id.charAt(17);
        }
        return true;
    }
}
