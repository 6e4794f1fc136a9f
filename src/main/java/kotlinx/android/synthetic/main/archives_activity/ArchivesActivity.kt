package kotlinx.android.synthetic.main.archives_activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.widgets.navigator.HorizontalNavigator
import com.valdavo.iofficemx.R

// Views of layout archives_activity, read by id (stands in for the removed synthetic view accessors).

val Activity.horizontalNavigator: HorizontalNavigator get() = findViewById(R.id.horizontalNavigator)
val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
