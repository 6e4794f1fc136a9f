package calendardata;

/**
 * Told by the calendar when a day is tapped and when the selected day changes. month is 0-based,
 * as with Calendar.MONTH.
 */
public interface CalendarSelectListener {
    void onDateClicked(int year, int month, int day);

    void onDateChanged(int year, int month, int day);
}
