package kotlinx.android.synthetic.main.fragment_flow_transition

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R

// Views of layout fragment_flow_transition, read by id (stands in for the removed synthetic view accessors).

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
