package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Interface for customising day indicators in a calendar.
 */
public interface DayDecorator {

  /**
   * Decide if decorator should affect a certain day cell.
   *
   * @param day {@link CalendarDay} being decorated
   * @return true if you decide to decorate this day, false otherwise
   */
  boolean shouldDecorate(CalendarDay day);

  /**
   * Override to decorate a day.
   *
   * @param view state of the day to decorate
   */
  void decorate(DayViewFacade view);
}
