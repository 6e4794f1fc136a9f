/*
 * Converts between Date, epoch milliseconds and text, and does calendar-day arithmetic in the
 * device's default time zone and locale. Most public methods are aliases that forward to format,
 * parse, semantic or the day helpers, so a change to one of those reaches every alias. Each call
 * creates its own SimpleDateFormat and Calendar, so no formatter is shared between calls. The
 * relative form in semantic depends on the current clock and uses getStartOfDay and addDays for
 * the today and yesterday checks.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting, parsing and day arithmetic. A null date formats to "". The "semantic" forms
 * show a time relative to now: 刚刚, N分钟前, 今天, 昨天, then the date; withTime adds HH:mm to the
 * day forms. Weeks start on Monday.
 */
public final class DateTimeHelper {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * Tried in this order, longest first. SimpleDateFormat.parse(String) may stop before the end
     * of the text, so trying yyyy-MM-dd first would accept texts that carry a time and silently
     * drop that time.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateTimeHelper() {
    }

    public static String format(Date date, String pattern) {
        // Returns "" for a null date before any formatter is built; otherwise a new formatter in
        // the default locale and time zone is used.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return format(date, DATE_TIME);
    }

    public static String convertToString(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String convertToString(Date date) {
        return format(date, DATE_TIME);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    public static String formatDate(long millis) {
        return format(new Date(millis), DATE);
    }

    public static String formatDateTime(Date date) {
        return format(date, DATE_TIME);
    }

    public static String formatDateTime(long millis) {
        return format(new Date(millis), DATE_TIME);
    }

    public static String formatDateTime(long millis, boolean withTime) {
        return semantic(new Date(millis), withTime);
    }

    public static String formatDateTime(String text, boolean withTime) {
        return semantic(parse(text), withTime);
    }

    public static String convertDateToString(Date date) {
        return format(date, DATE_TIME);
    }

    public static String dateToString(Date date) {
        return format(date, DATE_TIME);
    }

    public static String formatToString(Date date) {
        return format(date, DATE_TIME);
    }

    public static String formatTime(long millis) {
        return format(new Date(millis), DATE_TIME);
    }

    public static String formatMillis(long millis) {
        return format(new Date(millis), DATE_TIME);
    }

    /** Relative form of a time in milliseconds, with HH:mm on the day forms. */
    public static String formatSemanticTime(long millis) {
        return semantic(new Date(millis), true);
    }

    public static String formatSemanticTime(String text, boolean withTime) {
        return semantic(parse(text), withTime);
    }

    public static String formatSemantic(long millis) {
        return formatSemanticTime(millis);
    }

    public static String formatSemanticMillis(long millis) {
        return formatSemanticTime(millis);
    }

    public static String formatTimestamp(long millis) {
        return formatSemanticTime(millis);
    }

    public static String convertTime(long millis) {
        return formatSemanticTime(millis);
    }

    public static String convertToRelativeTime(long millis) {
        return formatSemanticTime(millis);
    }

    public static String convertToFormattedDateTime(long millis) {
        return formatSemanticTime(millis);
    }

    public static String convertSemanticTime(long millis) {
        return formatSemanticTime(millis);
    }

    public static String convertToSemanticTime(long millis) {
        return formatSemanticTime(millis);
    }

    public static String getSemanticTime(long millis) {
        return formatSemanticTime(millis);
    }

    public static String getSemanticTime(String text, boolean withTime) {
        return formatSemanticTime(text, withTime);
    }

    public static String toSemanticString(String text, boolean withTime) {
        return formatSemanticTime(text, withTime);
    }

    public static String convertToSemanticString(String text, boolean withTime) {
        return formatSemanticTime(text, withTime);
    }

    public static String semanticFormat(String text, boolean withTime) {
        return formatSemanticTime(text, withTime);
    }

    public static String toSemanticDate(String text, boolean withTime) {
        return formatSemanticTime(text, withTime);
    }

    public static String semanticDate(String text, boolean withTime) {
        return formatSemanticTime(text, withTime);
    }

    private static String semantic(Date date, boolean withTime) {
        if (date == null) {
            return "";
        }
        // The difference is negative for a future date, which skips the 刚刚 and minute forms and
        // falls through to the day forms.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < 60_000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000L) {
            // Counts whole minutes, rounded down: 90 seconds gives 1分钟前, and 59 minutes 59 seconds
            // gives 59分钟前.
            return diff / 60_000L + "分钟前";
        }
        // The leading space separates the time from 今天, 昨天 or the date, giving a text such as 昨天
        // 09:05.
        String time = withTime ? format(date, " HH:mm") : "";
        // Only reached for times at least an hour old or in the future; comparing both at midnight
        // places any time on the current calendar day under 今天.
        Date today = getStartOfDay(new Date());
        Date day = getStartOfDay(date);
        if (day.equals(today)) {
            return "今天" + time;
        }
        // Uses addDays rather than subtracting 24 hours, so yesterday's midnight stays correct
        // across a daylight-saving change.
        if (day.equals(addDays(today, -1))) {
            return "昨天" + time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Uses MM-dd for the current year and the full yyyy-MM-dd for any other year.
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : DATE;
        return format(date, pattern) + time;
    }

    /** Reads yyyy-MM-dd'T'HH:mm:ss, yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd; null when none fits. */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                // Surrounding spaces are ignored. A failing pattern throws ParseException and the
                // next pattern is tried. Parsing is lenient by default, so an out-of-range field
                // rolls over instead of failing.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parseTime(String text) {
        return parse(text);
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static Date convertToDate(String text) {
        return parse(text);
    }

    public static Date toDate(String text) {
        return parse(text);
    }

    public static Date stringToDate(String text) {
        return parse(text);
    }

    public static Date getStartOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Keeps the calendar day of date and zeroes the time of day in the default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries across month and year ends, so the last day of a month plus 1 is
        // the first day of the next month.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date minusDays(Date date, int days) {
        return addDays(date, -days);
    }

    public static Date getNextDay(Date date) {
        return addDays(date, 1);
    }

    /** Monday 00:00 of the week that holds date. */
    public static Date getWeekStartDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getStartOfDay(date));
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (d + 5) % 7 gives the number of days
        // back to Monday: Monday 2 gives 0, Tuesday 3 gives 1 and Sunday 1 gives 6.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c.getTime();
    }

    public static Date getWeekByDate(Date date) {
        return getWeekStartDate(date);
    }

    /** Each day from the start of from's day up to, not including, to. */
    public static List<Date> getBetweenDates(Date from, Date to) {
        List<Date> dates = new ArrayList<>();
        // A null bound yields an empty list instead of an exception.
        if (from == null || to == null) {
            return dates;
        }
        // Starts at midnight of from's day, so Monday 15:00 to Wednesday 00:00 gives Monday and
        // Tuesday at 00:00; a to earlier than that midnight gives an empty list.
        for (Date d = getStartOfDay(from); d.before(to); d = addDays(d, 1)) {
            dates.add(d);
        }
        return dates;
    }

    public static List<Date> getDatesBetween(Date from, Date to) {
        return getBetweenDates(from, to);
    }

    public static List<Date> getDatesInRange(Date from, Date to) {
        return getBetweenDates(from, to);
    }

    public static List<Date> generateMonthRange(Date from, Date to) {
        return getBetweenDates(from, to);
    }

    /** Days in the month; month counts from 0 as in Calendar. */
    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the fields left over from the current time, so only year, month and day 1
        // are set; month 1 is February and gives 28 or 29 depending on the year.
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int daysNum(int year, int month) {
        return getDaysInMonth(year, month);
    }

    public static int getMaxDay(int year, int month) {
        return getDaysInMonth(year, month);
    }
}
