// Stand-in for material-calendarview 1.4.3 (its published jar is support-library era): only the members the meeting code calls.
// A platform CalendarView does the picking; decorators are kept but not drawn.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.List;

public interface DayViewFacade {
    void addSpan(Object span);

    boolean areDaysDisabled();

    Drawable getSelectionDrawable();

    Drawable getBackgroundDrawable();

    List<Span> getSpans();

    final class Span {
        public Object span;
    }
}
