/*
 * Wraps one non-lenient SimpleDateFormat in the default locale, with yyyy-MM-dd as the default
 * pattern. format locks the wrapper and returns an empty string for a null date; TimeFormatter
 * parses through the public formatter while holding the same lock.
 */
package b.i.a.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 线程安全的DateFormat封装类
 */
public class ThreadSafeDateFormat {
    public final SimpleDateFormat formatter;

    public ThreadSafeDateFormat() {
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        formatter.setLenient(false);
    }

    public ThreadSafeDateFormat(String pattern) {
        formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        formatter.setLenient(false);
    }

    public synchronized String format(Date date) {
        if (date == null) return "";
        return formatter.format(date);
    }
}
