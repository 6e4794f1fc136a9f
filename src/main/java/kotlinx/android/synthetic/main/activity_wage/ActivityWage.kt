package kotlinx.android.synthetic.main.activity_wage

import android.app.Activity
import android.widget.RelativeLayout
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.yyydjk.library.DropDownMenu

// Views of layout activity_wage, read by id (stands in for the removed synthetic view accessors).

val Activity.rootView: RelativeLayout get() = findViewById(R.id.rootView)
val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
val Activity.dropDownMenu: DropDownMenu get() = findViewById(R.id.dropDownMenu)
