/*
 * Shows each department's average handling time as a bar chart rendered by ECharts inside a
 * WebView. A filter selection produces a start and end string, which CViewModel.loadStats sends to
 * ChannelApi. The results come back through statsLiveData, and renderChart turns them into a
 * complete HTML page via buildHtml. Loading and error state travel through their own LiveData
 * fields, and requestSeq makes sure only the most recent request can update any of them.
 * onViewCreated prepares the WebView and installs the observers and listeners before initData
 * picks the preset filter tab.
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
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.bean.DeptAvgStat
import com.valdavo.iofficemx.module.portal.databinding.PortalFragmentDeptAvgStatBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import java.text.SimpleDateFormat
import java.util.Locale

class DeptAvgStatFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, and binding throws
     * IllegalStateException if it is read outside that window.
     */
    private var _binding: PortalFragmentDeptAvgStatBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to this fragment, so the ViewModel and its pending request survive configuration
     * changes. The default factory supplies the Application that AndroidViewModel needs.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CViewModel::class.java)
    }

    /**
     * Read from arguments once and cached. It falls back to false when there are no arguments or
     * no key.
     */
    private val blockFlag by lazy {
        arguments?.getBoolean("isBlock",false)?:false
    }

    companion object{
        /**
         * Passes the flag through the arguments bundle so it is restored when the system recreates
         * the fragment.
         */
        fun newInstance(isBlock:Boolean): DeptAvgStatFragment {
            val mFragment = DeptAvgStatFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBlock", isBlock)
            mFragment.arguments = bundle

            return mFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PortalFragmentDeptAvgStatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the activity title only when the fragment is not in block mode.
        if (!isBlock()){
            requireActivity().setTitle("各部门平均处理时长（天）")
        }
        initWebView()
        observeViewModel()
        initListeners()

        // Runs last so that any selection callback triggered by the preset tab finds the listeners
        // and observers already installed.
        initData()
    }


    // 预设筛选初始化
    private fun initData() {
        binding.filterView.selectTab(0)
    }

    private fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    // 监听筛选变化
    private fun initListeners() {
        // Only list[0] and list[1] are used, as start and end, and both are formatted as
        // year-month-day hour:minute before the request. A list shorter than two throws
        // IndexOutOfBoundsException.
        binding.filterView.onSelected = { event, list ->
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            viewModel.loadStats(
                df.format(list[0]),
                df.format(list[1])
            )
        }

        // Custom start and end strings are passed on unchanged, with no reformatting.
        binding.filterView.onCustomSelected = { start, end ->
            viewModel.loadStats(start, end)
        }
    }

    // 订阅ViewModel
    private fun observeViewModel() {
        // Each new list reloads the whole chart page.
        viewModel.statsLiveData.observe(viewLifecycleOwner) {
            renderChart(it)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // An empty string means no error. Resetting the value after the toast stops LiveData
            // from showing the same message again when an observer re-attaches. The reset also
            // re-fires this observer, which then returns here.
            if (it.isEmpty()) return@observe
            showShortToast(it)
            viewModel.errorLiveData.value = ""
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
            } else {
                binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
            }
        }
    }

    private fun isBlock():Boolean{
        return blockFlag
    }

    // 图表渲染
    private fun renderChart(data: List<DeptAvgStat>) {
        // 数据转换
        var html = viewModel.buildHtml(data,getScreenWidth(requireActivity()),getScreenHeight(requireActivity()));
        // Loaded as an inline document with no base URL.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    class CViewModel(app: Application) : AndroidViewModel(app) {
        //统计汇总
        val statsLiveData = MutableLiveData<List<DeptAvgStat>>()

        val errorLiveData = MutableLiveData<String>()

        val loadingLiveData = MutableLiveData<Boolean>()

        /**
         * Each loadStats call increments this counter and captures its value. If requests 1 and 2
         * overlap and request 1 answers last, it is dropped, and loading stays on until request 2
         * replies.
         */
        private var requestSeq = 0

        /**
         * The application context cannot outlive the ViewModel the way a fragment's context could.
         */
        val context: Context by lazy {
            app.applicationContext
        }

        /**
         * The chart container measures 90% of the screen width by 40% of its height. For example,
         * 1080 by 2400 gives 972 by 960 pixels.
         */
        fun buildHtml(data: List<DeptAvgStat>,width: Int,height: Int): String {
            var xx = data.map {
                it.x
            }

            // 标签转义后放入 JS 字符串
        val   xxx="[" + xx.joinToString(",") {
                "'" + it.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("<", "\\u003C") + "'"
            } + "]"

           // Values are emitted with Double.toString, so 3 becomes 3.0. An empty list yields [],
           // which produces an empty chart.
           var vl = data.map {
                it.value.toDouble()
            }
            var vll="[" + vl.joinToString(",") + "]"
            // The page fetches ECharts over the network, so the chart draws only if that script
            // loads. The inside dataZoom first shows the first 15% of categories, and grid bottom
            // 300 leaves room for the 45° labels.
            var html = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "\n" +
                    "<head>\n" +
                    "  <meta charset=\"utf-8\" />\n" +
                    "  <title>ECharts</title>\n" +
                    "  <!-- 引入刚刚下载的 ECharts 文件 -->\n" +
                    "  <script src=\"https://cdn.jsdelivr.net/npm/echarts@5.6.0/dist/echarts.min.js\"></script>\n" +
                    "</head>\n" +
                    "\n" +
                    "<body>\n" +
                    "  <!-- 为 ECharts 准备一个定义了宽高的 DOM -->\n" +
                    "  <div id=\"main\" style=\"width: ${(width*0.9).toInt()}px;height:${(height*0.4).toInt()}px;\"></div>\n" +
                    "  <script type=\"text/javascript\">\n" +
                    "    // 基于准备好的dom，初始化echarts实例\n" +
                    "    var myChart = echarts.init(document.getElementById('main'));\n" +
                    "    // 指定图表的配置项和数据\n" +
                    " var option = {\n" +
                    "   tooltip:{\n" +
                    "    show: true,\n" +
                    "    textStyle: {\n" +
                    "           fontSize: 24 // 调整 tooltip 字体大小\n" +
                    "        }\n" +
                    "  },\n" +
                    "    grid: {\n" +
                    "    bottom: 300,  // 增大底部空间，适应旋转后的标签\n" +
                    "  },\n" +
                    "    dataZoom: [\n" +
                    "        {\n" +
                    "            type: 'inside', // 内置缩放，支持鼠标滚轮、拖移\n" +
                    "            xAxisIndex: 0,\n" +
                    "            start: 0,\n" +
                    "            end: 15\n" +
                    "        }\n" +
                    "    ],\n" +
                    "  xAxis: {\n" +
                    "    type: 'category',\n" +
                    "    data: $xxx,\n" +
                    "    axisLabel: {\n" +
                    "      textStyle: {\n" +
                    "          fontSize: 30 // 调整 X 轴字体大小\n" +
                    "       },\n" +
                    "        margin: 20,\n" +
                    "        rotate: 45,\n" +
                    "        interval: 'auto',\n" +
                    "    }\n" +
                    "  },\n" +
                    "  yAxis: {\n" +
                    "    type: 'value',\n" +
                    "    axisLabel: {\n" +
                    "            textStyle: {\n" +
                    "                fontSize: 30 // 调整 X 轴字体大小\n" +
                    "            }\n" +
                    "      }\n" +
                    "  },\n" +
                    "  series: [\n" +
                    "    {\n" +
                    "      data: $vll,\n" +
                    "      type: 'bar'\n" +
                    "    }\n" +
                    "  ]\n" +
                    "};\n" +
                    "    // 使用刚指定的配置项和数据显示图表。\n" +
                    "    myChart.setOption(option);\n" +
                    "  </script>\n" +
                    "</body>\n" +
                    "</html>"

            return html
        }

        fun loadStats(startDate: String, endDate: String){
            // Loading turns on before the request and turns off only when the reply for the latest
            // sequence arrives.
            loadingLiveData.value = true
            val seq = ++requestSeq
            ChannelApi.getDeptAvgStats(context, startDate,endDate).subscribe(object : AuthAwareObserver<ArrayResponseModel<DeptAvgStat>>(context) {
                override fun onNext(response: ArrayResponseModel<DeptAvgStat>) {
                    // Stale responses are ignored entirely, including their effect on loading
                    // state.
                    if (seq != requestSeq) return
                    loadingLiveData.value = false
                    statsLiveData.value = response.data
                }

                override fun onError(e: ApiException) {
                    if (seq != requestSeq) return
                    loadingLiveData.value = false
                    // Every failure shows the same fixed message, and the details of the exception
                    // are not surfaced.
                    errorLiveData.value = "未知错误，请稍后重试"
                }
            })
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript must be on for the ECharts script to run. Wide viewport together with
        // overview mode scales the page to fit the view width.
        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true          // 启用JavaScript
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true          // 启用DOM Storage
        settings.loadWithOverviewMode = true // 自适应内容大小
        settings.useWideViewPort = true // 使用宽视口
        settings.mixedContentMode = 0// 允许混合内容
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true// 显示内置缩放控件
        settings.displayZoomControls = false // 隐藏默认缩放按钮（可选）
        // 设置WebChromeClient处理JS弹窗等
        binding.webView.webChromeClient = WebChromeClient()
        // Any navigation stays inside this WebView instead of going to another app.
        binding.webView.webViewClient = PageWebViewClient()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the fragment's view is destroyed, while the fragment instance
        // itself may live on.
        _binding = null
    }

}
