/*
 * Shows a list of task statistics for one department, chosen by a numeric type passed in the
 * launching intent. onCreate builds a RecyclerView inside a FrameLayout, sets the title from the
 * type, registers observers on the three LiveData fields of CViewModel, and only then asks the
 * view model to load. CViewModel calls ChannelApi and publishes a loading flag, the task list or
 * an error message. updateTasks sends each list to TaskAdapter. Tapping a row reads flowMod and
 * tokenId from the row's openLink query string and opens the "/flow/detail" route through ARouter.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.portal.bean.TaskInfoStat
import com.valdavo.iofficemx.module.portal.databinding.PortalItemTaskInfoStatBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.alibaba.android.arouter.launcher.ARouter

class TaskDelayPageActivity: BaseActivity() {

  companion object {
    fun start(context: Context, type:Int, depId: String, depName: String) {
      val intent = Intent(context, TaskDelayPageActivity::class.java)
        .apply {
          putExtra("type", type)
          putExtra("", depId)
          putExtra("", depName)
        }
      context.startActivity(intent)
    }
  }

  /**
   * If the extra is missing, the type is 0, which selects the else branch title in onCreate.
   */
  val type by lazy {
    intent.getIntExtra("type", 0)
  }
  val depId by lazy {
    intent.getStringExtra("") ?: ""
  }
  val depName by lazy {
    intent.getStringExtra("") ?: ""
  }

  val recyclerView by lazy {
    RecyclerView(this).apply {
      addItemDecoration(UiUtils.createDivider(this@TaskDelayPageActivity))
    }
  }
  /**
   * ViewModelProvider hands back the same CViewModel instance while this activity's ViewModel
   * store lives, so the LiveData survives a configuration change.
   */
  val viewModel by lazy {
    ViewModelProvider(this)[CViewModel::class.java]
  }

  @SuppressLint("NotifyDataSetChanged")
  private fun updateTasks(tasks: List<TaskInfoStat>) {
    // The first list creates the adapter and layout manager. Later lists reuse that adapter and
    // copy into its own mutable list rather than sharing the caller's list.
    if (recyclerView.adapter == null) {
      val adapter = TaskAdapter(tasks.toMutableList())
      recyclerView.layoutManager = LinearLayoutManager(this)
      recyclerView.adapter = adapter

      // A key missing from the openLink query yields null, and that null is what gets passed to
      // withString.
      adapter.onItemClickListener = {
        val item = tasks[it]
        val paramsMap = viewModel.parseUrlParams(item.openLink)

        val flowMod = paramsMap["flowMod"]
        val tokenId = paramsMap["tokenId"]

        ARouter.getInstance().build("/flow/detail")
          .withString("tokenId", tokenId)
          .withString("flowMod", flowMod)
          .withString("taskId", "")
          .navigation()
      }
    } else {
      val adapter = recyclerView.adapter as TaskAdapter
      adapter.items.clear()
      // Clearing the list and then inserting at index 0 replaces all rows. With no diff computed,
      // notifyDataSetChanged redraws every row.
      adapter.items.addAll(0, tasks)
      adapter.notifyDataSetChanged()
    }
  }

  private fun showToast(s: String) {
    showShortToast(s)
  }

  private fun showLoading(b: Boolean?) {
    showPopupLoading(b)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun observeData() {
    // These observers are tied to the activity lifecycle and are registered before loadTasks in
    // onCreate, so the first loading and result values reach the UI.
    viewModel.tasks.observe(this, ::updateTasks)
    viewModel.errorMessage.observe(this, ::showToast)
    viewModel.loading.observe(this, ::showLoading)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(
      FrameLayout(this).apply {
        addView(recyclerView)
      }
    )
    // The titles read as follows: type 2 is single-node handling over 7 days, type 1 is not opened
    // for over 48 hours, and any other value is total flow time over 10 days.
    when(type) {
      2 -> {
        title = "在办单一节点处理超7天统计"
      }
      1 -> {
        title = "在办超48小时未开封启动统计"
      }
      else -> {
        title = "在办全流程总耗时超10天统计"
      }
    }
    observeData()
    viewModel.loadTasks(type, depId, depName)
  }

  class CViewModel(app: Application): AndroidViewModel(app) {
    val context: Context by lazy {
      app.applicationContext
    }
    val tasks = MutableLiveData<List<TaskInfoStat>>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun loadTasks(type: Int, depId: String, depName: String) {
      // The flag is set before the request. onNext and onError both set it back to false, so the
      // loading popup closes whether the call succeeds or fails.
      loading.value = true
      ChannelApi.queryGetDayCountAsync(
        context,
        type,
        depId.trim('\''),
        depName
      ).subscribe(
        object : AuthAwareObserver<ArrayResponseModel<TaskInfoStat>>(context) {
          override fun onNext(value: ArrayResponseModel<TaskInfoStat>) {
            loading.value = false
            tasks.value = value.data
          }

          override fun onError(error: ApiException) {
            loading.value = false
            errorMessage.value = ""
          }
        }
      )
    }

    /**
     * Splits the text after the first '?' into key/value pairs. Pairs that do not split into
     * exactly two parts are skipped, a repeated key keeps its last value, and values are not
     * URL-decoded.
     */
    fun parseUrlParams(url: String): Map<String, String> {
      val params = mutableMapOf<String, String>()

      // 查找问号的位置
      val queryStartIndex = url.indexOf('?')

      // 如果没有参数，直接返回空map
      if (queryStartIndex == -1 || queryStartIndex >= url.length - 1) {
        return params
      }

      // 提取参数部分
      val queryString = url.substring(queryStartIndex + 1)

      // 分割参数
      val pairs = queryString.split(*charArrayOf())

      for (pair in pairs) {
        // 分割键值对
        val keyValue = pair.split(*charArrayOf(), limit = 2)

        // 确保有键和值
        if (keyValue.size != 2) {
          continue
        }

        val key = keyValue[0]
        val value = keyValue[1]

        params[key] = value
      }

      return params
    }
  }

  class TaskAdapter(
    val items: MutableList<TaskInfoStat>
  ) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    var onItemClickListener: ((Int)->Unit)? = null;

    override fun getItemCount(): Int = items.size


    @SuppressLint("")
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
      val item = items[position]

      holder.binding.taskName.text = item.taskName
      holder.binding.tokenName.text = "${item.tokenName}"
      holder.binding.createEmpName.text = "${item.createEmpName}"
      holder.binding.dayDiff.text = "未开封天数：${item.dayDiff}"

      // The listener is replaced on every bind, and it reports the position captured at bind time.
      holder.itemView.setOnClickListener {
        onItemClickListener?.invoke(position)
      }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
      val binding = PortalItemTaskInfoStatBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
      return TaskViewHolder(binding)
    }
    class TaskViewHolder(val binding: PortalItemTaskInfoStatBinding) : RecyclerView.ViewHolder(binding.root)
  }
}
