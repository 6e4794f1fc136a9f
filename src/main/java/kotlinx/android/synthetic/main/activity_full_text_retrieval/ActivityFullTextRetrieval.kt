package kotlinx.android.synthetic.main.activity_full_text_retrieval

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.searchbar.SearchBarView

// Views of layout activity_full_text_retrieval, read by id (stands in for the removed synthetic view accessors).

val Activity.sbFullTextRetrieval: SearchBarView get() = findViewById(R.id.sbFullTextRetrieval)
val Activity.rvFullTextRetrieval: RecyclerView get() = findViewById(R.id.rvFullTextRetrieval)
val Activity.btnRecord: Button get() = findViewById(R.id.btnRecord)
