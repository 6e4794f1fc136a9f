package kotlinx.android.synthetic.main.survey_widget_filter.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R

// Views of layout survey_widget_filter, read by id (stands in for the removed synthetic view accessors).

val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
