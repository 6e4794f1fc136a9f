/*
 * Fetches report statistics and draws four pie charts from them, each as an ECharts page in its
 * own WebView. onViewCreated configures the WebViews, subscribes to the ViewModel's toast, stat
 * and loading LiveData, and only then starts the request. The ViewModel's response observer drives
 * the loading view and produces either a stat or a fixed error toast. Each stat is turned into
 * four HTML strings by buildChartHtml and loaded. When isBlock is true the fragment leaves the
 * activity title unchanged and turns off nested scrolling of its scroll view.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.notification.network.ChannelApi
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.bean.ReportStat
import com.valdavo.iofficemx.module.portal.databinding.PortalFragmentReportStatBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.network.AuthAwareObserver

class ReportStatFragment : BaseFragment() {
    private var _binding: PortalFragmentReportStatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the fetched stat is kept across configuration changes but not
     * beyond the fragment itself.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CViewModel::class.java) }

    private val isBlock by lazy {
        arguments?.getBoolean("isBlock", false) ?: false
    }

    companion object {
        fun newInstance(isBlock: Boolean): ReportStatFragment {
            val fragment = ReportStatFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBlock", isBlock)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Owns the request and exposes its outcome as three LiveData streams; it holds the Application
     * rather than the fragment.
     */
    class CViewModel(val app: Application) : AndroidViewModel(app) {
        private val statLiveData = MutableLiveData<ReportStat>()
        private val toastLiveData = MutableLiveData<String>()
        private val loadingLiveData = MutableLiveData<Boolean>()

        // Labels come from the server and are placed inside JavaScript string literals
        private fun escapeJsString(value: String): String =
            value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("<", "\\u003c")

        /**
         * Builds a standalone pie chart page. value1, value2 and base are spliced into the script
         * as bare literals, while the names pass through escapeJsString. That function doubles
         * backslashes first, so the backslashes it adds afterwards are not doubled again. It then
         * escapes quotes and line breaks, and rewrites < so a label containing "</script>" cannot
         * end the script element. With base false only the first slice is drawn; with base true a
         * grey second slice follows. The script highlights slice 0 at start and, on mouseout,
         * moves the highlight to the slice just left, so the last hovered slice stays emphasized.
         */
        fun buildChartHtml(name1: String, value1: Int, name2: String, value2: Int, base: Boolean): String {
            // language=HTML
            return """<!DOCTYPE html>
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
    var data = []
    if ($base) {
      data = [
        { value: $value1, name: '${escapeJsString(name1)}', selected: true},
        { value: $value2, name: '${escapeJsString(name2)}', itemStyle: { color: 'rgb(208,208,208)' } },
      ]
    } else {
      data = [{ value: $value1, name: '${escapeJsString(name1)}', selected: true }]
    }
    var option = {
      tooltip: {
        trigger: 'item',
        alwaysShowContent: true,
        textStyle: {
              fontSize: 28,  
              fontWeight: 'bold'
          },
      },
      legend: {
        top: '5%',
        left: 'center',
        selectedMode: false,
        textStyle: {
          fontWeight: 'bold',
          fontSize: 38
        }
      },
      series: [
        {
          name: '',
          type: 'pie',
          radius: ['40%', '70%'],
          avoidLabelOverlap: false,
          label: {
            show: false,
            position: 'center'
          },
          emphasis: {
            label: {
              show: true,
              fontSize: 40,
              fontWeight: 'bold'
            }
          },
          labelLine: {
            show: false
          },
          data: data
        }
      ]
    };
    // 使用刚指定的配置项和数据显示图表。
    myChart.setOption(option);
    let index = 0
    myChart.dispatchAction({
       type: 'highlight',
       seriesIndex: 0,
       dataIndex: index,
    });
    myChart.on('mouseover', function (e) {
   if (e.dataIndex != index) {
    myChart.dispatchAction({
      type: 'downplay',
      seriesIndex: 0,
      dataIndex: index,
    });
  }
});
  myChart.on('mouseout', function (e) {
    index = e.dataIndex;
    myChart.dispatchAction({
      type: 'highlight',
      seriesIndex: 0,
      dataIndex: e.dataIndex,
    });
  });
  </script>
</body>
</html>"""
        }

        fun loadReportStat() {
            // Loading is raised before the call and cleared on both the error path and the data
            // path.
            loadingLiveData.value = true
            ChannelApi.getReportStat(app.applicationContext).subscribe(object : AuthAwareObserver<BaseResponseModel<ReportStat>>(app.applicationContext) {
                override fun onError(e: ApiException) {
                    loadingLiveData.value = false
                    // The same message is shown for every ApiException; the fragment resets it to
                    // empty after displaying it.
                    toastLiveData.value = "未知错误，请稍后重试"

                }

                override fun onNext(response: BaseResponseModel<ReportStat>) {
                    loadingLiveData.value = false
                    statLiveData.value = response.data
                }
            })
        }

        fun getStatLiveData() = statLiveData
        fun getLoadingLiveData() = loadingLiveData
        fun getToastLiveData() = toastLiveData
    }

    private fun showToastMessage(it: String) {
        // Empty strings mark the cleared state: after showing a message the value is reset to "",
        // which re-triggers this observer harmlessly and keeps a re-created view from showing the
        // same toast again.
        if (it.isEmpty()) return
        showShortToast(it)
        viewModel.getToastLiveData().value = ""
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
        } else {
            binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }

    }

    private fun onStatChanged(stat: ReportStat) {
        renderStat(stat)
    }

    fun initData() {
        viewModel.loadReportStat()
    }

    fun observeViewModel() {
        with(viewModel) {
            // Bound to the view's lifecycle, so these observers detach in onDestroyView together
            // with the binding.
            getToastLiveData().observe(viewLifecycleOwner) { showToastMessage(it) }
            getStatLiveData().observe(viewLifecycleOwner) { onStatChanged(it) }
            getLoadingLiveData().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PortalFragmentReportStatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding here drops the view references the fragment would otherwise keep
        // after its view is gone.
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isBlock) {
            requireActivity().title = "报表统计"
        }
        // Nested scrolling is turned off when embedded as a block.
        binding.scrollView.isNestedScrollingEnabled = !isBlock

        // Order matters: the WebViews get JavaScript before any chart page can load, and observers
        // are attached before the request starts.
        setupWebViews()
        observeViewModel()
        initData()
    }

    private fun renderStat(stat: ReportStat) {
        // Each pair's x fills a name slot and y fills a value slot in buildChartHtml.
        val total1 = stat.taskTotal.x
        val total2 = stat.taskTotal.y
        val running1 = stat.taskRunning.x
        val running2 = stat.taskRunning.y
        val done1 = stat.taskDone.x
        val done2 = stat.taskDone.y
        val other1 = stat.cirTotal.x
        val other2 = stat.cirTotal.y

        // Charts 1 and 4 show a single slice. Charts 2 and 3 set running or done tasks against the
        // task total as a grey second slice; for example, 3 running beside a total of 10 gives a
        // colored 3 slice and a grey 10 slice.
        val html1 = viewModel.buildChartHtml(total1, total2, "", 0, false)
        val html2 = viewModel.buildChartHtml(running1, running2, total1, total2, true)
        val html3 = viewModel.buildChartHtml(done1, done2, total1, total2, true)
        val html4 = viewModel.buildChartHtml(other1, other2, "", 0, false)

        // The chart library is fetched by the page's own script tag, so the charts render only
        // when that URL can be reached.
        binding.webView1.loadData(html1, "text/html; charset=UTF-8", null)
        binding.webView2.loadData(html2, "text/html; charset=UTF-8", null)
        binding.webView3.loadData(html3, "text/html; charset=UTF-8", null)
        binding.webView4.loadData(html4, "text/html; charset=UTF-8", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViews() {
        // JavaScript is required for the chart script. The wide viewport with overview mode fits
        // the 900 by 600 chart area to the view's width. Zoom stays available through gestures,
        // since the on-screen buttons are hidden.
        listOf(binding.webView1, binding.webView2, binding.webView3, binding.webView4).forEach { webView ->
            // 启用 JavaScript
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.domStorageEnabled = true
            // 启用缩放功能
            webView.settings.loadWithOverviewMode = true  // 缩放至屏幕大小
            webView.settings.useWideViewPort = true  // 使用宽屏
            // 允许混合加载
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW  // 允许混合加载
            // 启用 Zoom 控制
            webView.settings.setSupportZoom(true)  // 启用缩放
            webView.settings.builtInZoomControls = true  // 启用缩放控制
            webView.settings.displayZoomControls = false  // 是否显示缩放按钮（可选）
            webView.webChromeClient = WebChromeClient()
            // With a WebViewClient set, any navigation from the page loads inside the WebView
            // instead of being handed to another app.
            webView.webViewClient = ReportStatWebViewClient()

        }
    }

}
