package kotlinx.android.synthetic.main.activity_schedule_content

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import android.view.View
import com.valdavo.iofficemx.R

// Views of layout activity_schedule_content, read by id (stands in for the removed synthetic view accessors).

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
val Activity.delete: View get() = findViewById(R.id.delete)
