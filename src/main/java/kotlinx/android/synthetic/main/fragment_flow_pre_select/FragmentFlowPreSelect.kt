package kotlinx.android.synthetic.main.fragment_flow_pre_select

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R

// Views of layout fragment_flow_pre_select, read by id (stands in for the removed synthetic view accessors).

val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.rvPreSelect: RecyclerView get() = requireView().findViewById(R.id.rvPreSelect)
val Fragment.btnCancel: Button get() = requireView().findViewById(R.id.btnCancel)
val Fragment.btnSubmit: Button get() = requireView().findViewById(R.id.btnSubmit)
