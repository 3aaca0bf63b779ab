// Stand-in for the EaseMob 2.x SDK's DateUtils: the short time text shown beside chat messages.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, "yyyy年M月d日 HH:mm" before. */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(yesterday, then)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                pattern = "M月d日 HH:mm";
            } else {
                pattern = "yyyy年M月d日 HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
