package kotlinx.android.synthetic.main.fragment_duty_statistics

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.valdavo.iofficemx.R

// Views of layout fragment_duty_statistics, read by id (stands in for the removed synthetic view accessors).

val Fragment.filterView: View get() = requireView().findViewById(R.id.filterView)
val Fragment.filterTextView: TextView get() = requireView().findViewById(R.id.filterTextView)
val Fragment.pieChart: PieChart get() = requireView().findViewById(R.id.pieChart)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
