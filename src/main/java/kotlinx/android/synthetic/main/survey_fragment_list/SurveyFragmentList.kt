package kotlinx.android.synthetic.main.survey_fragment_list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valdavo.iofficemx.R

// Views of layout survey_fragment_list, read by id (stands in for the removed synthetic view accessors).

val Fragment.filterView: View get() = requireView().findViewById(R.id.filterView)
val Fragment.filterTextView: TextView get() = requireView().findViewById(R.id.filterTextView)
