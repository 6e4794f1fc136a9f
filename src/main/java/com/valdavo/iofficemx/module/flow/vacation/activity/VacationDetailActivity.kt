/*
 * Shows the signed-in user's vacation records in a simple list. The activity builds its layout in
 * code: a RecyclerView inside a FrameLayout. A ViewModel loads the records through
 * VacationRepository and publishes two LiveData values, a loading flag and the record list. The
 * activity observes both, showing or hiding a progress dialog and refreshing a shared list that
 * backs the adapter.
 */
package com.valdavo.iofficemx.module.flow.vacation.activity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.AuthAwareObserver
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowVacationDetailBinding
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationDetailBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import vacation.VacationRepository

class VacationDetailActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a bare intent and no extras. The list depends only on the user
         * session the repository uses.
         */
        fun start(context: Context) {
            val intent = Intent(context, VacationDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on first access in onCreate, when the activity can serve as a Context for the
     * layout manager and the divider.
     */
    private val recyclerView by lazy {
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@VacationDetailActivity)
            addItemDecoration(UiUtils.createDivider(this@VacationDetailActivity))
        }
    }

    /**
     * Obtained through ViewModelProvider, so the same instance and its LiveData survive
     * configuration changes while the activity is recreated.
     */
    private val viewModel: MyViewModel by lazy { ViewModelProvider(this).get(MyViewModel::class.java) }

    /**
     * The adapter keeps a reference to this same list, so changing it in place and notifying the
     * adapter is enough to refresh the rows.
     */
    private val items = mutableListOf<VacationDetailBean>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            setBackgroundResource(R.color.background)
            addView(recyclerView)
        })
        setTitle("假期明细")

        // Shows the progress dialog while a load is running and dismisses it once the ViewModel
        // reports the load has finished.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // The first emission creates the adapter. Later emissions replace the list contents and
        // redraw every row. Because the observer is lifecycle-bound, a retained value is
        // redelivered after recreation.
        viewModel.detailsLiveData.observe(this) {
            items.clear()
            items.addAll(it)
            if (recyclerView.adapter == null) {
                recyclerView.adapter = VacationAdapter(items)
            } else {
                recyclerView.adapter!!.notifyDataSetChanged()
            }
        }

        // Runs on every onCreate, so a rotation starts a new request even though the ViewModel
        // already holds data.
        viewModel.loadDetails()
    }

    class VacationAdapter(private val items: List<VacationDetailBean>) :
            RecyclerView.Adapter<VacationAdapter.DetailViewHolder>() {

        class DetailViewHolder(private val itemBinding: AdapterFlowVacationDetailBinding) :
                RecyclerView.ViewHolder(itemBinding.root) {

            fun getHolidayTypeView(): TextView = itemBinding.holidayTypeView
            fun getBeginTimeView(): TextView = itemBinding.beginTimeView
            fun getDayView(): TextView = itemBinding.dayView
            fun getEndTimeView(): TextView = itemBinding.endTimeView
            fun getOutView(): TextView = itemBinding.outView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            val binding = AdapterFlowVacationDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            val item = items[position]
            // Keeps only the text before the first "T". For example, "2021-03-04T09:00:00" becomes
            // "2021-03-04", and a null time becomes an empty string.
            val beginTime = (item.beginTime ?: "").split("T").first()
            val endTime = (item.endTime ?: "").split("T").first()

            holder.getHolidayTypeView().text = item.holidayType
            holder.getBeginTimeView().text = "开始时间：$beginTime"
            holder.getEndTimeView().text = "结束时间：$endTime"
            holder.getDayView().text = "请假天数：${item.daysNumber}"
            // A null isOut counts as not out.
            holder.getOutView().text = "是否外出：" + if (item.isOut == true) "是" else "否"
        }
    }

    class MyViewModel(app: Application) : AndroidViewModel(app) {

        val loadingLiveData = MutableLiveData<Boolean>()
        val detailsLiveData = MutableLiveData<List<VacationDetailBean>>()

        private val appContext: Context get() = getApplication<Application>().applicationContext

        /**
         * Sets loading to true before the request. Both the error and success paths set it back to
         * false, so the progress dialog always closes.
         */
        fun loadDetails() {
            loadingLiveData.value = true
            VacationRepository.loadUserVacationContentList(appContext)
                    .subscribe(object : AuthAwareObserver<ArrayResponseModel<VacationDetailBean>>(appContext) {
                        // Overrides the error handler without calling super and shows no message.
                        // The list keeps its previous value.
                        override fun onError(ex: ApiException) {
                            loadingLiveData.value = false
                        }

                        // Clears the loading flag before publishing the data. Both are set with
                        // value, which requires the observer callbacks to run on the main thread.
                        override fun onNext(response: ArrayResponseModel<VacationDetailBean>) {
                            super.onNext(response)
                            loadingLiveData.value = false
                            detailsLiveData.value = response.data
                        }
                    })
        }
    }
}
