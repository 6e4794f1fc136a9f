package kotlinx.android.synthetic.main.meeting_simple_recyclerview

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.R

// Views of layout meeting_simple_recyclerview, read by id (stands in for the removed synthetic view accessors).

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
