/*
 * Loads the vacation list from VacationRepository and shows each entry as a row with its type,
 * allotted days and used days. onCreate builds the layout in code, observes the view model's two
 * LiveData fields and then asks it to fetch. The view model sets loading to true before the
 * request, and back to false on success or error, which shows or hides the progress dialog. On
 * success the list is copied into items, the same list the adapter reads, so later results only
 * need a change notification.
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
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.AuthAwareObserver
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowVacationInfoBinding
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationInfoBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import vacation.VacationRepository

/**
 * 假期信息界面
 */
class VacationInfoActivity : BaseActivity() {
    // region # View

    private val recyclerView by lazy {
        // Lazy, so the view is built only when onCreate first adds it to the layout, by which
        // point the activity can serve as a view context.
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@VacationInfoActivity)
            addItemDecoration(UiUtils.createDivider(this@VacationInfoActivity))
        }
    }

    // endregion

    // region # RecyclerView

    private val items = mutableListOf<VacationInfoBean>()

    // endregion

    // region # ViewModel
    private val viewModel by lazy { ViewModelProvider(this).get(MyViewModel::class.java) }

    /**
     * Kept by the ViewModelProvider for this activity, so its LiveData values outlive
     * configuration changes; onCreate still calls fetchVacations each time the activity is
     * created.
     */
    class MyViewModel(context: Application): AndroidViewModel(context) {
        val vacationList = MutableLiveData<List<VacationInfoBean>>()
        val loading = MutableLiveData<Boolean>()

        fun fetchVacations() {
            val context = getApplication<Application>().applicationContext
            loading.value = true

            VacationRepository
                .loadVacationListByUserId(context)
                .subscribe(object: AuthAwareObserver<ArrayResponseModel<VacationInfoBean>>(context) {
                    override fun onNext(model: ArrayResponseModel<VacationInfoBean>) {
                        super.onNext(model)
                        // Loading is cleared before the list is published, so the loading observer
                        // runs ahead of the list observer.
                        loading.value = false
                        vacationList.value = model.data
                    }

                    // On failure only the loading flag is reset; vacationList keeps its previous
                    // value, so rows already shown stay on screen.
                    override fun onError(ex: ApiException) {
                        loading.value = false
                    }
                })
        }
    }

    // endregion

    private fun handleLoading(loading: Boolean?) {
        // MyViewModel only ever sets loading to true or false, so the non-null assertion holds for
        // the values it publishes.
        if (loading!!) {
            showProgressDialog()
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * Refills items in place instead of giving the adapter a new list, because MyAdapter keeps a
     * reference to this same list.
     */
    private fun handleVacationList(list: List<VacationInfoBean>?) {
        items.clear()
        items.addAll(list!!)
        // The first result creates the adapter; every later result reuses it and redraws all rows.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = MyAdapter(items)
        } else {
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    // region # Override

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentLayout = FrameLayout(this)
        parentLayout.setBackgroundResource(R.color.background)
        parentLayout.addView(recyclerView)
        setContentView(parentLayout)
        setTitle("假期信息")

        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        viewModel.loading.observe(this, ::handleLoading)
        viewModel.vacationList.observe(this,  ::handleVacationList)

        // Request
        viewModel.fetchVacations()
    }

    // endregion

    /**
     * RecyclerView的适配器
     */
    class MyAdapter(val items: List<VacationInfoBean>): RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

        inner class MyViewHolder(itemBinding: AdapterFlowVacationInfoBinding)
            : RecyclerView.ViewHolder(itemBinding.root) {
            val holidayTypeView = itemBinding.holidayTypeView
            val totalDaysView = itemBinding.totalDayView
            val usedDaysView = itemBinding.useDayView
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = items[position]

            holder.holidayTypeView.text = item.holidayType
            holder.totalDaysView.text = "规定天数：" + item.totalDaysNumber
            holder.usedDaysView.text = "已用天数：" + item.usedDaysNumber
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = AdapterFlowVacationInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false)
            return MyViewHolder(binding)
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /**
         * Starts the screen with an explicit intent and no extras, since the activity loads its
         * own data.
         */
        fun start(context: Context) {
            val intent = Intent(context, VacationInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
