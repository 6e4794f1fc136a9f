package kotlinx.android.synthetic.main.activity_distribution

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.R

// Views of layout activity_distribution, read by id (stands in for the removed synthetic view accessors).

val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
