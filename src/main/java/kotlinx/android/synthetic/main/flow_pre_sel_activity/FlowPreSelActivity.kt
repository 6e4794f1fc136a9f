package kotlinx.android.synthetic.main.flow_pre_sel_activity

import android.app.Activity
import android.widget.ListView
import com.valdavo.iofficemx.R

// Views of layout flow_pre_sel_activity, read by id (stands in for the removed synthetic view accessors).

val Activity.lv: ListView get() = findViewById(R.id.lv)
