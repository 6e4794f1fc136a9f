/*
 * Shows an HTML fragment in a WebView and opens a full-screen image viewer when an image in it is
 * tapped. loadContent wraps the fragment in a page with fixed styling and a showImg script. It
 * also rewrites every <img tag to call showImg with the image's source. JsImageBridge is
 * registered under the name Android, which is the object the script calls. The bridge moves to the
 * main thread before building the viewer, which then either decodes an inline data:image source or
 * loads the URL with Picasso.
 */
package app.binding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import app.util.StringUtils
import com.squareup.picasso.Picasso

class WebContentBindingAdapter : WebContentBindings {
    @SuppressLint("SetJavaScriptEnabled")
    override fun loadContent(view: WebView, content: String) {
        // Empty content hides the view instead of loading a blank page.
        if (!StringUtils.isEmpty(content)) {
            val jsScript = "<html><head><style type=\"text/css\">body {font-family: \"helvetica\"; font-size: 15px; line-height:200%}</style><script type=\"text/javascript\">"
                    .plus("function showImg(src) {" +
                    "Android.showImage(src);" +
                    "}")
                    .plus("</script></head><body id=\"content\">")
                    .plus(content.replace(oldValue = "<img", newValue = "<img onclick=\"showImg(this.src)\" "))
                    .plus("</body></html>")
            view.settings.javaScriptEnabled = true
            view.visibility = View.VISIBLE
            view.isEnabled = true
            // The name Android must match the object that showImg calls, and it is added before
            // loading so that the new page can see it.
            view.addJavascriptInterface(JsImageBridge(view.context), "Android")
            view.loadDataWithBaseURL(null, jsScript, "text/html", "UTF-8", null)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * JavaScript bridge to open image viewer on click of an image.
     */
    class JsImageBridge(val context: Context) {

        @JavascriptInterface
        fun showImage(data: String) {
            // JavascriptInterface methods run on a WebView background thread, so the viewer is
            // built on the main looper.
            Handler(Looper.getMainLooper()).post {
                com.stfalcon.imageviewer.StfalconImageViewer.Builder(context, listOf(data)) { view: ImageView, url: String ->
                    // Support Base64 image decoding
                    if (data.startsWith("data:image")) {
                        // "base64,XXXXXXXX..
                        val image = data.split(",")[1].toByteArray()
                        // Only the part after the first comma is decoded; if more commas appear,
                        // everything past the second piece is dropped.
                        val decodedString = Base64.decode(image, Base64.DEFAULT)
                        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        view.setImageBitmap(decodedByte)
                    } else {
                        Picasso.with(context).load(url).into(view)
                    }
                }.withHiddenStatusBar(false).show()
            }
        }
    }
}
