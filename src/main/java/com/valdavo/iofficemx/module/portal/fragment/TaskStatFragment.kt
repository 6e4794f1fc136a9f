/*
 * Shows task statistics for a chosen date range as a pie chart drawn in a WebView. The filter
 * view's callbacks pass a range to CViewModel.loadStat, which calls ChannelApi and publishes the
 * result, the loading state and any error through three LiveData fields. The fragment observes
 * them: each TaskStat is turned into a full HTML page by buildChartHtml and loaded into the
 * WebView, the loading flag drives the LoadingView, and errors become a toast. onViewCreated sets
 * up the WebView, observers and listeners before initData selects the first tab, so any load that
 * selection triggers already has listeners and observers in place.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.bean.TaskStat
import com.valdavo.iofficemx.module.portal.databinding.PortalFragmentTaskStatBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import java.text.SimpleDateFormat
import java.util.Locale

class TaskStatFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: PortalFragmentTaskStatBinding? = null

    /**
     * Throws a NullPointerException if read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    private val requireBinding: PortalFragmentTaskStatBinding
        get() = binding!!

    /**
     * Scoped to this fragment, so it outlives view recreation, and a request that is still running
     * delivers to the new view's observers.
     */
    private val viewModel: CViewModel by lazy {
        ViewModelProvider(this)[CViewModel::class.java]
    }

    /**
     * False when there are no arguments; when true, onViewCreated leaves the activity title
     * unchanged.
     */
    private val isBlock: Boolean by lazy { arguments?.getBoolean("isBlock", false) ?: false }

    companion object {

        /**
         * The flag goes into arguments so it is kept when the system recreates the fragment.
         */
        fun newInstance(isBlock: Boolean) = TaskStatFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isBlock", isBlock)
            }
        }
    }

    /* [View模块] ******************************************************************************************************/

    private fun initData() {
        requireBinding.filterView.selectTab(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PortalFragmentTaskStatBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isBlock) {
            requireActivity().title = "流程统计"
        }
        setupWebView()
        observeViewModel()
        initListeners()
        initData()
    }

    private fun initListeners() {
        requireBinding.filterView.apply {
            // The second parameter is destructured into start and end times, and each is formatted
            // as "yyyy-MM-dd HH:mm" in the default locale before loading.
            onSelected = { _, (startTime, endTime) ->
                viewModel.loadStat(
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm", Locale.getDefault()
                    ).format(startTime),
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(endTime)
                )
            }
            // Custom ranges arrive as strings and are passed on without the formatting used for
            // tab selections.
            onCustomSelected = { beginTime, endTime ->
                viewModel.loadStat(beginTime, endTime)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.statLiveData.observe(viewLifecycleOwner) {

            // Each new result rebuilds and reloads the whole page rather than updating the chart
            // already shown.
            val html = viewModel.buildChartHtml(data = it)
            requireBinding.webView.loadData(html, "text/html; charset=UTF-8", null)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The message is reset to empty after the toast, so a replay of the last value (for
            // example after the view is recreated) shows nothing, and the reset itself is skipped
            // here.
            if (it.isEmpty()) return@observe
            showShortToast(it)
            viewModel.errorLiveData.value = ""
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) requireBinding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
            else requireBinding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = requireBinding.webView.settings

        // ====== JS & 交互 ======
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // ====== 缓存 & 内容 ======
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // ====== 安全（如需要）======
        webSettings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许 https 加载 http 资源

        // ====== 缩放控制（可选，根据是否要用户缩放）======
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        requireBinding.webView.webChromeClient = WebChromeClient()
        requireBinding.webView.webViewClient = BlankWebViewClient()
    }

    /**
     * Adds nothing to WebViewClient and keeps its default behaviour.
     */
    class BlankWebViewClient : WebViewClient()

    class CViewModel(val app: Application) : AndroidViewModel(app) {


        val statLiveData = MutableLiveData<TaskStat>()

        val errorLiveData = MutableLiveData<String>()

        val loadingLiveData = MutableLiveData<Boolean>()

        /**
         * Incremented by every loadStat call; each callback compares it with its own copy and
         * drops stale replies. Example: range A gets seq 1, range B gets seq 2, and A's late reply
         * sees 1 != 2 and is ignored, so loading stays on until B answers.
         */
        private var requestSeq = 0

        val context: Context by lazy { app.applicationContext }

        /**
         * Writes the four totals into the pie series data. The chart script is fetched from a CDN
         * when the page loads, so the chart only draws with network access.
         */
        fun buildChartHtml(data: TaskStat): String {
            return """
<!DOCTYPE html>
<html>

<head>
  <meta charset="utf-8" />
  <title>ECharts</title>
  <!-- 引入刚刚下载的 ECharts 文件 -->
  <script src="https://cdn.jsdelivr.net/npm/echarts@5.6.0/dist/echarts.min.js"></script>
</head>

<body>
  <!-- 为 ECharts 准备一个定义了宽高的 DOM -->
  <div id="main" style="width: 900px;height:600px;"></div>
  <script type="text/javascript">
    // 基于准备好的dom，初始化echarts实例
    var myChart = echarts.init(document.getElementById('main'));
    // 指定图表的配置项和数据
   var option = {
  title: {
    show: false
  },
     tooltip: {
        trigger: 'item',
        alwaysShowContent: true,
        textStyle: {
              fontSize: 28,  
              fontWeight: 'bold'
          },
      },
  legend: {
    orient: 'vertical',
    bottom: 'bottom',
    textStyle: {
        fontWeight: 'bold',
        fontSize: 28
    }
  },
  series: [
    {
      name: '',
      type: 'pie',
      radius: '70%',
      data: [
        { value: ${data.runningTotal}, name: '运行中' },
        { value: ${data.noTimeoutTotal}, name: '未超10天' },
        { value: ${data.timeoutTotal}, name: '超10天' },
        { value: ${data.completedTotal}, name: '已办结' },
      ],
    label: {
        fontSize: 28,
      },
      emphasis: {
        itemStyle: {
          shadowBlur: 10,
          shadowOffsetX: 0,
          shadowColor: 'rgba(0, 0, 0, 0.5)'
        }
      }
    }
  ]
};
    // 使用刚指定的配置项和数据显示图表。
    myChart.setOption(option);
  </script>
</body>
</html>
""".trimIndent()
        }
        
        /**
         * Sets the LiveData values through the value setter, which LiveData allows only on the
         * main thread.
         */
        fun loadStat(startDate: String, endDate: String) {
            loadingLiveData.value = true
            val seq = ++requestSeq
            ChannelApi.getTaskStat(context, startDate, endDate).subscribe(object : AuthAwareObserver<BaseResponseModel<TaskStat>>(context) {
                    override fun onNext(response: BaseResponseModel<TaskStat>) {
                        if (seq != requestSeq) return
                        loadingLiveData.value = false
                        statLiveData.value = response.data
                    }

                    override fun onError(e: ApiException) {
                        if (seq != requestSeq) return
                        loadingLiveData.value = false
                        // The message is fixed and does not depend on the ApiException's contents.
                        errorLiveData.value = "未知错误，请稍后重试"
                    }
                })
        }
    }
}
