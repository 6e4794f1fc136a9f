/*
 * Shows a document's form as a web page inside the tracking screen. The fragment reads the
 * DocTrackInfoModel from its arguments and asks its view model for a URL built from modeCode and
 * formID. It then configures the ExtWebView and loads that URL. A small WebViewClient reports when
 * a page starts and finishes, which drives the LoadingView.
 */
package com.valdavo.iofficemx.module.doc.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel
import com.valdavo.iofficemx.module.doc.viewmodel.DocTrackFormViewModel
import com.valdavo.iofficemx.widget.ExtWebView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DocTrackFormFragment : Hilt_DocTrackFormFragment() {
    companion object {
        fun newInstance(data: DocTrackInfoModel) = DocTrackFormFragment().apply {
            arguments = Bundle().apply { putSerializable("param_data", data) }
        }
    }

    /**
     * If the fragment was not created through newInstance, the arguments are missing and this cast
     * throws on first access.
     */
    val paramData: DocTrackInfoModel by lazy {
        arguments?.getSerializable("param_data") as DocTrackInfoModel
    }

    /**
     * Maps page start to Loading and page finish to Gone. Every navigation inside the WebView
     * shows and then hides the loading view again.
     */
    class LoadStatusWebViewClient(val onLoadStatus: (status: LoadingView.LoadStatus) -> Unit) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onLoadStatus(LoadingView.LoadStatus.Loading)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onLoadStatus(LoadingView.LoadStatus.Gone)
        }
    }

    private val viewModel: DocTrackFormViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view is already inflated by this point, which is why the requireView lookups below
        // can succeed.
        val url = viewModel.buildFormUrl(requireContext(), paramData.modeCode, paramData.formID)
        requireView().findViewById<ExtWebView>(R.id.webView).run {
            isHorizontalScrollBarEnabled = true
            isVerticalScrollBarEnabled = true
            settings.setJavaScriptEnabled(true)
            settings.setBuiltInZoomControls(true)           // 设置支持缩放
            settings.setDisplayZoomControls(false)          // 隐藏缩放按钮

            // The LoadingView is found again on each callback, so it is always taken from the
            // current view.
            webViewClient = LoadStatusWebViewClient {
                requireView().findViewById<LoadingView>(R.id.loadingView).setStatus(it)
            }
            loadUrl(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_doc_track_form, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any page load still running while the fragment's view is being torn down.
        requireView().findViewById<ExtWebView>(R.id.webView)?.stopLoading()
    }
}
