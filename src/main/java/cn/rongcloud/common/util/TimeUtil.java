/*
 * Formats and parses millisecond times with SimpleDateFormat in the device locale, and builds the
 * rows of the start-time and duration pickers. A picked start goes back to millis by joining a
 * years row, an hour row and a minute row and parsing them with PICKER_PATTERN. getEndTime adds a
 * picked duration to the start cached in CacheManager and caches the end there. getLatelyTime
 * gives the texts of the next five-minute mark for preselection.
 */
package cn.rongcloud.common.util;

import android.content.Context;

import cn.rongcloud.common.manager.CacheManager;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date texts of the meeting screens and the rows of the start-time and duration pickers.
 * Picker rows: dates as "yyyy年MM月dd日" (years), hours as "HH时", minutes as "mm分"; English
 * display drops the unit character.
 */
public class TimeUtil {
    /**
     * Must equal a years row, an hour row and a minute row joined, such as a date text followed by
     * "09时" and "30分".
     */
    private static final String PICKER_PATTERN = "yyyy年MM月dd日HH时mm分";
    /**
     * The start picker offers today and the next 29 days.
     */
    private static final int PICKER_DAYS = 30;
    /**
     * Minute rows and the rounding in getLatelyTime both step by 5, so the preselected minute
     * always exists in the minute list.
     */
    private static final int MINUTE_STEP = 5;
    /**
     * 24 half-hour steps give durations from 0.5 to 12 hours.
     */
    private static final int SUSTAIN_STEPS = 24;

    /** Nothing to prepare: formats follow the device locale. */
    public static void init(Context context) {
    }

    public static String formatTimeSimpleToString(long millis, String pattern) {
        // A new formatter per call keeps instances unshared, as SimpleDateFormat is not
        // thread-safe; EEE gives "Mon" or "周一" depending on locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    public static String formatTime(long millis) {
        return formatTimeSimpleToString(millis, "yyyy/MM/dd HH:mm");
    }

    public static String formatTimeHM(long millis) {
        return formatTimeSimpleToString(millis, "HH:mm");
    }

    public static String formatTimeDay(long millis) {
        return formatTimeSimpleToString(millis, "dd");
    }

    public static String formatTimeMonth(long millis) {
        return formatTimeSimpleToString(millis, "M");
    }

    public static String forMatTimeToYMDW(long millis) {
        return formatTimeSimpleToString(millis, "yyyy/MM/dd") + " " + getWeek(millis);
    }

    public static String getWeek(long millis) {
        return formatTimeSimpleToString(millis, "EEE");
    }

    /** Month number ("1".."12") to its English short name. */
    public static String transferTimeToEn(String month) {
        // "3" gives "Mar"; non-numeric text throws NumberFormatException and "0" throws
        // ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[Integer.parseInt(month) - 1];
    }

    public static long getTimeStringToMillis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            // Unparseable text returns 0 instead of throwing.
            return 0L;
        }
    }

    /** Millis of a picker row joined as date + hour + minute. */
    public static long getTimeMillisToShow(String time) {
        return getTimeStringToMillis(time, PICKER_PATTERN);
    }

    /** Durations in hours, in half-hour steps. */
    public static List<String> getSustainTime() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= SUSTAIN_STEPS; i++) {
            // Odd i gives a half hour: i=1 gives "0.5", i=2 "1", i=3 "1.5", up to i=24 "12".
            list.add(i % 2 == 0 ? String.valueOf(i / 2) : (i / 2) + ".5");
        }
        return list;
    }

    /** Caches the meeting end as the cached start plus the given hours. */
    public static void getEndTime(String sustainHours) {
        long start = CacheManager.getInstance().getMeetingStartTime();
        // A row of "1.5" adds 1.5 × 3600000 = 5400000 ms to whatever start is cached at call time;
        // non-numeric text throws NumberFormatException.
        CacheManager.getInstance().cacheMeetingEndTime(start + (long) (Double.parseDouble(sustainHours) * 3600000L));
    }

    public static List<String> getHourList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Locale.ROOT keeps ASCII digits whatever the device locale: 0 gives "00时", 23 gives
            // "23时".
            list.add(String.format(Locale.ROOT, "%02d时", i));
        }
        return list;
    }

    public static List<String> getMinuteList() {
        List<String> list = new ArrayList<>();
        // Twelve rows, "00分" through "55分".
        for (int i = 0; i < 60; i += MINUTE_STEP) {
            list.add(String.format(Locale.ROOT, "%02d分", i));
        }
        return list;
    }

    public static StartDateBean getStartList() {
        StartDateBean bean = new StartDateBean();
        // Starts from now, so each day keeps the current time of day; only date parts are
        // formatted, so that does not show.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < PICKER_DAYS; i++) {
            long millis = day.getTimeInMillis();
            bean.years.add(formatTimeSimpleToString(millis, "yyyy年MM月dd日"));
            bean.strings.add(formatTimeSimpleToString(millis, "MM月dd日 EEE"));
            // Month and weekday names are forced to English for the English display; the other
            // rows follow the device locale.
            bean.enTimes.add(new SimpleDateFormat("MMM", Locale.ENGLISH).format(millis));
            bean.weekTimes.add(new SimpleDateFormat("EEE", Locale.ENGLISH).format(millis));
            bean.dayTimes.add(formatTimeSimpleToString(millis, "dd"));
            // Calendar carries over month and year ends, so the 31st steps to the 1st of the next
            // month.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return bean;
    }

    /** The next minute step from now, in the picker's row texts. */
    public static LatelyTime getLatelyTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Always moves forward: at 10:07 it adds 3 to reach 10:10, at exactly 10:10 it adds 5 to
        // reach 10:15; hour and day carry over.
        c.add(Calendar.MINUTE, MINUTE_STEP - c.get(Calendar.MINUTE) % MINUTE_STEP);
        long millis = c.getTimeInMillis();
        LatelyTime latelyTime = new LatelyTime();
        // time uses its own slash form; year matches a StartDateBean strings row, and hour and
        // minute match the hour and minute rows.
        latelyTime.time = formatTimeSimpleToString(millis, "yyyy/MM/dd-HH:mm");
        latelyTime.year = formatTimeSimpleToString(millis, "MM月dd日 EEE");
        latelyTime.hour = formatTimeSimpleToString(millis, "HH时");
        latelyTime.minute = formatTimeSimpleToString(millis, "mm分");
        return latelyTime;
    }

    /**
     * Five parallel lists with one entry per picker day, index i in each describing the same day;
     * years rows hold the date part PICKER_PATTERN parses.
     */
    public static class StartDateBean {
        private final List<String> strings = new ArrayList<>();
        private final List<String> years = new ArrayList<>();
        private final List<String> enTimes = new ArrayList<>();
        private final List<String> weekTimes = new ArrayList<>();
        private final List<String> dayTimes = new ArrayList<>();

        public List<String> getStrings() {
            return strings;
        }

        public List<String> getYears() {
            return years;
        }

        public List<String> getEnTimes() {
            return enTimes;
        }

        public List<String> getWeekTimes() {
            return weekTimes;
        }

        public List<String> getDayTimes() {
            return dayTimes;
        }
    }

    /**
     * Texts of the preselected start, all four formatted from the same rounded instant.
     */
    public static class LatelyTime {
        private String time;
        private String year;
        private String hour;
        private String minute;

        public String getTime() {
            return time;
        }

        public String getYear() {
            return year;
        }

        public String getHour() {
            return hour;
        }

        public String getMinute() {
            return minute;
        }
    }
}
