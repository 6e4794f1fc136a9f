package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.flow.api.FlowApi
import app.network.AuthAwareObserver
import app.util.StringUtils
import com.airbnb.lottie.LottieAnimationView
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.module.flow.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Hosts a bundled chart page in a WebView. Once the page finishes loading, it fetches one string
 * payload, picked by analysisType, and passes it to the page's initData function.
 */
class AnalysisChartFragment : BaseFragment() {
    /**
     * Selects which fetch loadChartData runs (0, 1 or 2). onCreate reads it from the arguments and
     * falls back to 0.
     */
    private var analysisType: Int = 0
    /**
     * Only read in this class: onPageFinished requests data only while this is null or empty.
     */
    private var dataKey: String? = null
    /**
     * Holds every subscription made in loadChartData, so onDestroyView can dispose them together.
     */
    private val disposables = CompositeDisposable()

    companion object {
        var portletIdKey = "portletId"
        // Arguments survive fragment recreation, so analysisType travels in the Bundle rather than
        // a constructor.
        fun newInstance(analysisType: Int): AnalysisChartFragment {
            val fragment = AnalysisChartFragment()
            val args = Bundle().also {
                it.putInt(portletIdKey, analysisType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing when the fragment has no context. Each branch adds its subscription to
     * disposables through doOnSubscribe, before any result arrives. Any type other than 0, 1 or 2
     * fetches nothing.
     */
    fun loadChartData(analysisType:Int){
        context?.let {
            when (analysisType) {
                0 -> {
                    // Type 0 goes to ChartDataObserver, type 1 to ChartSummaryObserver and type 2
                    // to ChartDetailObserver.
                    FlowApi.fetchFlowTitle(it).doOnSubscribe { d -> disposables.add(d) }.subscribe(ChartDataObserver(it,this))
                }
                1 -> {
                    FlowApi.fetchFlowUrl(it).doOnSubscribe { d -> disposables.add(d) }.subscribe(ChartSummaryObserver(it,this))
                }
                2 -> {
                    FlowApi.fetchFlowStatus(it).doOnSubscribe { d -> disposables.add(d) }.subscribe(ChartDetailObserver(it,this))
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle yields 0, so the fragment falls back to the first fetch.
        analysisType = arguments?.getInt(portletIdKey)?:0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_flow_analysis_chart,null)
    }

    override fun onDestroyView() {
        // Disposing pending fetches here stops the observers from reaching requireView after the
        // view is gone. Clear, unlike dispose, leaves the container usable if the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only loads the animation asset; the observers start and stop playback.
        requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                setAnimation("animation_loading.json")
        }

        // Runs on every onStart, so each return to the fragment reloads the chart page. The reload
        // triggers a fresh fetch through onPageFinished.
        setupWebView()
    }

    fun setupWebView(){
        val webView =  requireView().findViewById<WebView>(R.id.wvFlowAnalysis)
        // The client is set before loadUrl below, so onPageFinished fires for the first page load.
        webView.webViewClient = AnalysisWebViewClient()
        with(webView.settings){
            javaScriptEnabled = true
            allowFileAccess = true
            builtInZoomControls =  true
            setSupportZoom(true)
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            savePassword = false
            allowFileAccess = false
        }

        // JavaScript is enabled above, so this page and the later javascript: URLs can run in it.
        requireView().findViewById<WebView>(R.id.wvFlowAnalysis)
            .loadUrl("file:///android_asset/echarts-2.2.7/echarts2.html")
    }

    inner class AnalysisWebViewClient : WebViewClient() {

        // The chart data is requested once the chart page has loaded
        override fun onPageFinished(view: WebView, url: String) {
            // Fetching only after the page finishes means initData is already defined when a
            // payload arrives.
            if (StringUtils.isEmpty(dataKey))
                loadChartData(analysisType)
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any certificate error cancels that load instead of proceeding with it.
            handler.cancel()
        }
    }

    /**
     * The three observers are identical except for the fetch each is subscribed to. All of them
     * drive the same loader and WebView of the given fragment.
     */
    class ChartDataObserver(private val context: Context,private val fragment: AnalysisChartFragment) : AuthAwareObserver<String>(context) {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // onSubscribe runs before the request is made, so the loader starts first. The
            // isAnimating check avoids restarting an animation that is already running.
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                if (!this.isAnimating){
                    playAnimation()
                }
            }
        }

        override fun onNext(t: String) {
            super.onNext(t)
            // Escape the payload so it stays inside the single-quoted JS string
            val escaped = t.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
            "javascript:initData('%s')".format(escaped).apply {
                // Backslashes are doubled before quotes are escaped, and the order matters. For
                // the payload it's\ the result is it\'s\\. Escaping the quote first would double
                // its new backslash, giving it\\'s, which ends the JS string early.
                fragment.requireView().findViewById<WebView>(R.id.wvFlowAnalysis).loadUrl(this)
            }
        }

        override fun onComplete() {
            super.onComplete()
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                // RxJava calls onComplete only on success, so a stream that ends in an error skips
                // this hiding step.
                if (this.isAnimating){
                    cancelAnimation()
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Subscribed for analysisType 1; its behaviour matches ChartDataObserver.
     */
    class ChartSummaryObserver(private val context: Context,private val fragment: AnalysisChartFragment) : AuthAwareObserver<String>(context) {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                if (!this.isAnimating){
                    playAnimation()
                }
            }
        }

        override fun onNext(t: String) {
            super.onNext(t)
            // Escape the payload so it stays inside the single-quoted JS string
            val escaped = t.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
            "javascript:initData('%s')".format(escaped).apply {
                // Uses the same escaping order as ChartDataObserver, backslashes first, then
                // quotes and line breaks.
                fragment.requireView().findViewById<WebView>(R.id.wvFlowAnalysis).loadUrl(this)
            }
        }

        override fun onComplete() {
            super.onComplete()
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                if (this.isAnimating){
                    cancelAnimation()
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Subscribed for analysisType 2; its behaviour matches ChartDataObserver.
     */
    class ChartDetailObserver(private val context: Context,private val fragment: AnalysisChartFragment) : AuthAwareObserver<String>(context) {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                if (!this.isAnimating){
                    playAnimation()
                }
            }
        }

        override fun onNext(t: String) {
            super.onNext(t)
            // Escape the payload so it stays inside the single-quoted JS string
            val escaped = t.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
            "javascript:initData('%s')".format(escaped).apply {
                // The page's initData receives the escaped payload as one single-quoted JS string.
                fragment.requireView().findViewById<WebView>(R.id.wvFlowAnalysis).loadUrl(this)
            }
        }

        override fun onComplete() {
            super.onComplete()
            fragment.requireView().findViewById<LottieAnimationView>(R.id.lavLoading).apply {
                // INVISIBLE keeps the loader's layout space, so the chart does not shift when it
                // hides.
                if (this.isAnimating){
                    cancelAnimation()
                    visibility = View.INVISIBLE
                }
            }
        }
    }
}
