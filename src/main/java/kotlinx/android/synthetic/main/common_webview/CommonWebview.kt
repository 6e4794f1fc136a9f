package kotlinx.android.synthetic.main.common_webview

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import com.valdavo.iofficemx.R

// Views of layout common_webview, read by id (stands in for the removed synthetic view accessors).

val Activity.webView: WebView get() = findViewById(R.id.webView)
val Activity.pbLoading: ProgressBar get() = findViewById(R.id.pbLoading)
