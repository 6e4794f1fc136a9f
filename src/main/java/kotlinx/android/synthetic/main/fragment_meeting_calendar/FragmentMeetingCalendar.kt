package kotlinx.android.synthetic.main.fragment_meeting_calendar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.valdavo.iofficemx.R

// Views of layout fragment_meeting_calendar, read by id (stands in for the removed synthetic view accessors).

val Fragment.calendarView: MaterialCalendarView get() = requireView().findViewById(R.id.calendarView)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
