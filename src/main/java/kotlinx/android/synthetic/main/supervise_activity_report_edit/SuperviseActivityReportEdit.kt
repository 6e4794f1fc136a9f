package kotlinx.android.synthetic.main.supervise_activity_report_edit

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView

// Views of layout supervise_activity_report_edit, read by id (stands in for the removed synthetic view accessors).

val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
