package kotlinx.android.synthetic.main.archives_fragment_info

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.R

// Views of layout archives_fragment_info, read by id (stands in for the removed synthetic view accessors).

val Fragment.loadingView: LoadingView get() = requireView().findViewById(R.id.loadingView)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
