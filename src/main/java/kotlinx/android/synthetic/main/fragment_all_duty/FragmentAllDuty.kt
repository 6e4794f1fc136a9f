package kotlinx.android.synthetic.main.fragment_all_duty

import androidx.fragment.app.Fragment
import com.elrolin.calendar.widget.calendar.schedule.ScheduleView
import com.valdavo.iofficemx.R

// Views of layout fragment_all_duty, read by id (stands in for the removed synthetic view accessors).

val Fragment.scheduleView: ScheduleView get() = requireView().findViewById(R.id.scheduleView)
