/*
 * Formats and parses dates through ThreadSafeDateFormat instances cached by pattern, and turns
 * second counts into clock-style or unit-labelled text. Three common patterns are cached up front;
 * any other pattern is created and cached on first use by formatDate or parseDateWithPattern.
 * splitDuration builds the parts that NetworkUtils.joinDurationParts joins into text.
 */
package b.i.a.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间格式化帮助类
 */
public class TimeFormatter {
    public static final ThreadSafeDateFormat DATE_FORMAT = new ThreadSafeDateFormat("yyyy-MM-dd");
    public static final ThreadSafeDateFormat DATE_TIME_FORMAT = new ThreadSafeDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final ThreadSafeDateFormat COMPACT_DATE_FORMAT = new ThreadSafeDateFormat("yyyyMMdd");
    /**
     * Maps a pattern string to its shared formatter; the three preset patterns are added in the
     * static block below.
     */
    public static final Map<String, ThreadSafeDateFormat> formatCache = new HashMap<>();
    static {
        formatCache.put("yyyy-MM-dd", DATE_FORMAT);
        formatCache.put("yyyy-MM-dd HH:mm:ss", DATE_TIME_FORMAT);
        formatCache.put("yyyyMMdd", COMPACT_DATE_FORMAT);
    }

    public static String formatSeconds(long seconds) {
        // Negative input is clamped, so -5 gives "00:00".
        if (seconds < 0) seconds = 0;
        String text;
        if (seconds < 3600) {
            long minutes = seconds / 60;
            long ms = seconds % 60;
            DecimalFormat xx = new DecimalFormat("00");
            // Under an hour the result is mm:ss, so 125 gives "02:05"; from 3600 upward it is
            // h:mm:ss.
            text = xx.format((double) minutes) + ":" + xx.format((double) ms);
        } else {
            text = formatHms(seconds);
        }
        return text;
    }

    public static String formatDate(Date date, String pattern) {
        ThreadSafeDateFormat formatter = formatCache.get(pattern);
        if (formatter == null) {
            formatter = new ThreadSafeDateFormat(pattern);
            formatCache.put(pattern, formatter);
        }
        // A null date gives an empty string through ThreadSafeDateFormat.format.
        return formatter.format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }
    public static String formatNow(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    public static Date parseDate(String text) {
        Date date = null;
        try {
            // Locks the same object that the synchronized format method locks, so parsing and
            // formatting on this instance never overlap.
            synchronized (DATE_FORMAT) {
                date = DATE_FORMAT.formatter.parse(text);
            }
        } catch (Exception ignored) {
        }
        // Null, unparsable or out-of-range text gives null instead of an exception.
        return date;
    }

    public static Date parseDateWithPattern(String text, String pattern) {
        Date date;
        try {
            ThreadSafeDateFormat formatter = formatCache.get(pattern);
            if (formatter == null) {
                formatter = new ThreadSafeDateFormat(pattern);
                formatCache.put(pattern, formatter);
            }
            // Parses under the wrapper's lock; any failure, including a null pattern, is caught
            // and yields null.
            synchronized (formatter) {
                date = formatter.formatter.parse(text);
            }
        } catch (Exception ignored) {
            date = null;
        }
        return date;
    }

    public static String formatHms(long seconds) {
        long hours = seconds / 3600;
        long temp = seconds % 3600;
        long minute = temp / 60;
        long second = temp % 60;
        DecimalFormat df = new DecimalFormat("00");
        // Hours are not capped, and "00" only sets a minimum width, so 3725 gives "01:02:05" and
        // 360000 gives "100:00:00".
        return df.format((double) hours) + ":" + df.format((double) minute) + ":" + df.format((double) second);
    }

    public static String formatDurationText(@NonNull Context context, long seconds) {
        long hours = seconds / 3600;
        long temp = seconds % 3600;
        long minutes = temp / 60;
        long second = temp % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(context.getString(2131755276));
        }
        // Minutes appear when they are nonzero or when an hour part was written, so 3600 gives the
        // hour part and "0" with the minutes unit.
        if (sb.length() == 0 && minutes > 0 || sb.length() > 0) {
            sb.append(minutes).append(context.getString(2131755370));
        }
        // Seconds appear when nonzero or when nothing else was written, so 0 gives "0" with the
        // seconds unit.
        if (second > 0 || sb.length() == 0) {
            sb.append(second).append(context.getString(2131755557));
        }
        return sb.toString();
    }

    public static List<DurationPart> splitDuration(@NonNull Context context, long seconds) {
        int hours = (int) (seconds / 3600);
        long temp = seconds % 3600;
        int minutes = (int) (temp / 60);
        temp = temp % 60;
        int secondsDivisor = (int) temp;
        List<DurationPart> durationParts = new ArrayList<>();
        // Only nonzero parts are added, so 3605 gives an hour part and a second part with no
        // minutes, and 0 gives an empty list.
        if (hours > 0) {
            DurationPart part = new DurationPart();
            part.value = hours;
            part.unit = context.getString(2131755276);
            durationParts.add(part);
        }
        if (minutes > 0) {
            DurationPart part = new DurationPart();
            part.value = minutes;
            part.unit = context.getString(2131755370);
            durationParts.add(part);
        }
        if (secondsDivisor > 0) {
            DurationPart part = new DurationPart();
            part.value = secondsDivisor;
            part.unit = context.getString(2131755557);
            durationParts.add(part);
        }
        return durationParts;
    }

    /**
     * One amount and its unit string.
     */
    public static class DurationPart {
        public int value;
        public String unit;

    }
}
