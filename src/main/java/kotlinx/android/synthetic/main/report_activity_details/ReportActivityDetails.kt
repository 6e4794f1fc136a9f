/*
 * Looks up the report detail screen's views by id on each read, as Activity extensions, so the
 * layout must be set before any of them is used.
 */
package kotlinx.android.synthetic.main.report_activity_details

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.ScrollExcelView
import com.valdavo.iofficemx.R

// Views of layout report_activity_details, read by id (stands in for the removed synthetic view accessors).

val Activity.loadingView: LoadingView get() = findViewById(R.id.loadingView)
/**
 * llContent, wvList, scrollExcelView and recyclerView are looked up separately, so each id must
 * exist in the layout for its own property to return a view.
 */
val Activity.llContent: LinearLayout get() = findViewById(R.id.llContent)
val Activity.wvList: WebView get() = findViewById(R.id.wvList)
val Activity.scrollExcelView: ScrollExcelView get() = findViewById(R.id.scrollExcelView)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.btnPre: Button get() = findViewById(R.id.btnPre)
val Activity.tvPage: TextView get() = findViewById(R.id.tvPage)
val Activity.btnNext: Button get() = findViewById(R.id.btnNext)
