/*
 * Shows the clock-in screen as a sectioned list: a header section holding the name and job from
 * the cached user info, and a footer section over clockInItems. A Timer fires every second, and
 * its task posts a message to ClockTimeHandler, which writes the current time into the footer's
 * time view. Tapping clock-in in the footer first obtains location permission on Android O and
 * later. It then copies the Wi-Fi ids into clockInModel and posts it, and on status 0 reloads the
 * records. clockInItems and headModel are shared with the adapters and refilled in place, and each
 * change is followed by notifyDataSetChanged.
 */
package com.valdavo.iofficemx.module.attendance.fragment

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import api.AttendanceApi
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.model.ClockHeadModel
import com.valdavo.iofficemx.module.attendance.model.ClockIn
import com.valdavo.iofficemx.module.attendance.model.ClockInDetails
import com.valdavo.iofficemx.module.attendance.model.ClockInItems
import attendance.adapter.ClockHeadAdapter
import attendance.adapter.ClockInAdapter
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.BaseResponseModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_clock_in.*
import app.network.ProgressObserver
import io.reactivex.Observer
import wifi.WifiInfoHelper
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import com.tbruyelle.rxpermissions2.RxPermissions

class ClockInFragment : LazyLoadFragment() {

    /**
     * 打卡状态打卡时间列表
     */
    val clockInItems: ArrayList<ClockInItems> = ArrayList()
    /**
     * 打卡状态，刷新时间
     */
    val timer = Timer()
    /**
     * 分布列表
     */
    val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * 打卡状态头部信息，人员姓名，职位
     */
    val headModel = ClockHeadModel()

    /**
     * 打卡提交模型
     */
    var clockInModel = ClockIn()

    override fun getLayoutId(): Int {
        return R.layout.fragment_clock_in
    }

    override fun loadData() {}

    /**
     * 初始化
     */
    override fun initView() {
        // Order matters: the sections must exist before startClockTimer looks up "footer" and
        // casts it, and before the loaders notify recyclerView's adapter.
        initRecyclerView()
        loadClockInDetails()
        startClockTimer()
        requestLocationPermission()//获取定位权限
        loadEmployeeInfo()
    }

    /**
     * 请求打卡记录
     */
    fun loadClockInDetails() {
        AttendanceApi.getClockInDetails(requireContext()).subscribe(object : ProgressObserver<ClockInDetails>(requireContext()) {
            override fun onNext(t: ClockInDetails) {
                super.onNext(t)
                val details = t.clockInItems
                // A null item list leaves the previous records in place, although the adapter is
                // still notified.
                details?.let { list->
                    clockInItems.let {
                        it.clear()
                        it.addAll(list)
                    }
                    // Only the final record gets isLast set; an empty list sets none.
                    if (clockInItems.isNotEmpty()) clockInItems.last().isLast=true
                }
                recyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * 打卡
     */
    fun clockIn() {
        WifiInfoHelper.getWifiInfo(activity as Activity).let {
            // Index 0 is used as the bssid and index 1 as the ssid; with fewer than two entries
            // the model keeps whatever values an earlier clock-in left in it.
            if(it.size>=2){
                clockInModel.ssid = it[1]
                clockInModel.bssid = it[0]
            }
        }
        AttendanceApi.clockIn(requireContext(), clockInModel).subscribe(object : ProgressObserver<BaseResponseModel<Boolean>>(requireContext()) {

            override fun onError(e: Throwable) {
                super.onError(e)
                showShortToast("打卡失败")
            }

            override fun onNext(t: BaseResponseModel<Boolean>) {
                super.onNext(t)
                var toast = ""
                // Status 0 means success here, and the records are reloaded so the new punch
                // appears; any other status shows the server's message.
                if (t.status == 0) {
                    loadClockInDetails()
                    toast = "打卡成功"
                } else {
                    toast = "打卡失败:${t.message}"
                }
                showShortToast(toast)
            }
        })
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        RxPermissions(activity as FragmentActivity).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(success: Boolean) {
                    // A grant needs no action here; only a denial is reported.
                    if (success) {
                    } else {
                        showShortToast("获取定位权限失败!")
                    }
                }
            })
    }

    /**
     * 请求系统权限然后请求打卡
     */
    fun requestPermissionAndClockIn() {
        // From Android O on, the location permission is requested before every clock-in; older
        // versions go straight to clockIn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RxPermissions(activity as FragmentActivity).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(success: Boolean) {
                        if (success) {
                            clockIn()
                        } else {
                            showShortToast("获取权限失败!")
                        }
                    }
                })
        } else {
            clockIn()
        }
    }

    /**
     * 声明打卡布局,键和section必须一致，一个键对应于一个section
     */
    fun initRecyclerView() {
        val headAdapter = ClockHeadAdapter(headModel, requireActivity())
        val footer = ClockInAdapter(clockInItems, requireActivity())
        // These keys are how startClockTimer finds the footer again; the header is added first, so
        // it comes before the records.
        sectionAdapter.addSection("header", headAdapter)
        sectionAdapter.addSection("footer", footer)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = sectionAdapter
        footer.setOnClockInListener {
            requestPermissionAndClockIn()
        }
        footer.setOnEditListener {
        }
    }

    /**
     * 启动时钟定时器，用于改变打卡记录时间
     */
    fun startClockTimer() {
        // Handler() binds to the Looper of the thread creating it, here the thread running
        // initView, so messages are handled there.
        val handler = ClockTimeHandler(sectionAdapter.getSection("footer") as ClockInAdapter)
        // Fires at once and then every 1000 ms on the Timer's own thread; the task only posts a
        // message, leaving the view update to the handler.
        timer.scheduleAtFixedRate(ClockTimerTask(handler), 0, 1000)
    }

    /**
     * 获取用户个人信息,例如姓名，职位
     */
    fun loadEmployeeInfo() {
        val info = NetworkCache.getInstance().getUserInfo(requireContext())
        // Expects at least one position, since first() throws NoSuchElementException on an empty
        // list; only the first position's job is shown.
        headModel.job = info.positions.first().job
        headModel.name = info.name
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks; a cancelled java.util.Timer accepts no new tasks, so this instance
        // cannot restart its clock.
        timer.cancel()
    }

    /**
     * 计时handler
     */
    class ClockTimeHandler(footer: ClockInAdapter) : Handler() {
        /**
         * Held weakly so the running timer, which reaches this handler through its task, does not
         * keep the adapter alive.
         */
        val footerRef = WeakReference<ClockInAdapter>(footer)
        override fun handleMessage(msg: Message) {
            val sectionedAdapter: ClockInAdapter? = footerRef.get()
            if (sectionedAdapter != null) {
                val format = SimpleDateFormat("HH:mm:ss")
                // Nothing is written when the adapter has no time view yet, or once the adapter
                // has been collected.
                sectionedAdapter.getTimeView()?.text = format.format(Date())
            }
        }
    }
}
