package kotlinx.android.synthetic.main.fragment_car_maintenance

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R

// Views of layout fragment_car_maintenance, read by id (stands in for the removed synthetic view accessors).

val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
