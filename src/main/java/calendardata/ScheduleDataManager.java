package calendardata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Days of a month that the calendar marks: schedule hints (one dot colour) and extra hints (a
 * second colour). Kept in memory for the process; month is 0-based.
 */
public class ScheduleDataManager {
    private static ScheduleDataManager instance;

    private final HashMap<String, List<Integer>> hints = new HashMap<>();
    private final HashMap<String, List<Integer>> extraHints = new HashMap<>();

    public static synchronized ScheduleDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScheduleDataManager();
        }
        return instance;
    }

    private static List<Integer> days(HashMap<String, List<Integer>> map, int year, int month) {
        String key = year + "-" + month;
        List<Integer> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    public synchronized List<Integer> getScheduleHints(int year, int month) {
        return new ArrayList<>(days(hints, year, month));
    }

    /** Adds the days and returns the month's hints after the change. */
    public synchronized List<Integer> addScheduleHints(int year, int month, Collection<Integer> list) {
        List<Integer> days = days(hints, year, month);
        days.addAll(list);
        return new ArrayList<>(days);
    }

    public synchronized void removeScheduleHints(int year, int month, Collection<Integer> list) {
        days(hints, year, month).removeAll(list);
    }

    public synchronized List<Integer> getExtraHints(int year, int month) {
        return new ArrayList<>(days(extraHints, year, month));
    }

    public synchronized void addExtraHints(int year, int month, Collection<Integer> list) {
        days(extraHints, year, month).addAll(list);
    }

    public synchronized void removeExtraHints(int year, int month, Collection<Integer> list) {
        days(extraHints, year, month).removeAll(list);
    }
}
