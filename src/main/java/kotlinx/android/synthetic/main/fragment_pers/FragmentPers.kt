package kotlinx.android.synthetic.main.fragment_pers

import androidx.fragment.app.Fragment
import com.elrolin.calendar.widget.calendar.schedule.ScheduleView
import android.view.View
import com.valdavo.iofficemx.R

// Views of layout fragment_pers, read by id (stands in for the removed synthetic view accessors).

val Fragment.scheduleView: ScheduleView get() = requireView().findViewById(R.id.scheduleView)
val Fragment.fabAddUp: View get() = requireView().findViewById(R.id.fabAddUp)
