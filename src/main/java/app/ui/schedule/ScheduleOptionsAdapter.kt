/*
 * Binds one expandable section row that shows a schedule's options: private, others and outing
 * checkboxes, a deposit container shown only for others-schedules, and a horizontal participant
 * list. Click callbacks given through the four setters are wired to those views only when the row
 * is editable; otherwise the boxes are disabled and their state is drawn with on/off backgrounds.
 * The participant adapter is created once in init and reattached on each bind. setEmployees swaps
 * its items together with the list that participant clicks index into.
 */
package app.ui.schedule

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.CheckBox
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.schedule.R
import com.valdavo.iofficemx.module.schedule.adapter.ScheduleCreatEmpAdapter
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp
import app.section.BaseSection
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 日程选择
 */
class ScheduleOptionsAdapter(
    private val context: Context,
    private var schedule: Schedule?,
    title: String,
    where: Int,
    /**
     * 数据绑定变量 id
     */
    private val variableId: Int,
    private val  editable:Boolean,//是否可编辑
    employees: List<ScheduleEmp>,//参与人
) : BaseSection(title, where) {


    /**
     * 增加监听事件
     */
    private var  privateListener:((View)->Unit)?=null
    private var  othersListener:((View)->Unit)?=null
    private var  outingListener:((View)->Unit)?=null
    private var  depositListener:((View)->Unit)?=null

    /**
     * Created in init and shared by every bind; setEmployees updates its items in place.
     */
    private var adapter: ScheduleCreatEmpAdapter? = null
    private var displayEmployees: List<ScheduleEmp> = employees
    private var layoutManager: LinearLayoutManager? = null

    /**
     * 点击参与人员进入人员档案
     */
    private fun onEmployeeClicked(v: View, position: Int) {
        // The click position indexes displayEmployees, the participants the row shows: the list
        // passed to the constructor, then the one given to setEmployees.
        val employee: ScheduleEmp = displayEmployees[position]
        // Opens the employee detail route through ARouter, passing the participant's id as the
        // EmpId int extra.
        ARouter.getInstance().build("/employee/detail")
            .withInt("EmpId", employee.getEmpId())
            .navigation(context)
    }

    /**
     * Forwards a private-box click to privateListener; with no listener set, the click does
     * nothing. The three handlers below follow the same pattern for their own listeners.
     */
    private fun onPrivateCheckClicked(v: View) {
        if(privateListener!=null){
            privateListener!!.invoke(v)
        }
    }

    private fun onOthersCheckClicked(v: View) {
        if(othersListener!=null){
            othersListener!!.invoke(v)
        }
    }

    private fun onOutingCheckClicked(v: View) {
        if(outingListener!=null){
            outingListener!!.invoke(v)
        }
    }

    private fun onDepositClicked(v: View) {
        if(depositListener!=null){
            depositListener!!.invoke(v)
        }
    }

    /**
     * 可折叠且未展开时返回 0,否则返回 1
     */
    override fun getContentItemsTotal(): Int {
        // With isExpandable true and the header collapsed, the section has 0 content rows, so
        // nothing is bound; in every other case it has exactly one row.
        return if (isExpandable() && !header.isExpanded()) {
            0
        } else 1
    }


    /**
     * employees must be non-null, since !! throws on null, and its elements are treated as
     * ScheduleEmp by the cast below. Items are replaced before notifyDataSetChanged so the redraw
     * sees the new list.
     */
    fun setEmployees(employees: List<*>?) {
        adapter?.items = employees!!
        displayEmployees = employees as List<ScheduleEmp>
        adapter?.notifyDataSetChanged()
    }

    fun setDepositListener(depositListener: ((View) -> Unit)?) {
        this.depositListener = depositListener
    }

    fun setOthersListener(othersListener: ((View) -> Unit)?) {
        this.othersListener = othersListener
    }

    fun setOutingListener(outingListener: ((View) -> Unit)?) {
        this.outingListener = outingListener
    }

    fun setPrivateListener(privateListener: ((View) -> Unit)?) {
        this.privateListener = privateListener
    }

    init {
        // The participant adapter is built once and reused on every bind. A layout manager serves
        // one RecyclerView at a time, so each bind gives its list view a new one.
        adapter = ScheduleCreatEmpAdapter(
            context, employees,
            R.layout.adapter_schedule_creat_emp,
            BR.scheduleEmp,
            ::onEmployeeClicked
        )
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * 创建视图
     */
    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // view must be non-null; it is bound as the row.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    /**
     * 内容绑定
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // holder must be the DataBindingViewHolder made by getItemViewHolder; any other type fails
        // this cast.
        val dataHolder = holder as DataBindingViewHolder
        /**
         * 前面绑定数据
         */
        dataHolder.binding.setVariable(variableId, schedule)
        /**
         * 获取选择按钮
         */
        val privateCheckBox:CheckBox = dataHolder.binding.root.findViewById(R.id.schedulePrivateCheckBox)
        val othersCheckBox:CheckBox = dataHolder.binding.root.findViewById(R.id.scheduleOthersCheckBox)
        val outingCheckBox:CheckBox = dataHolder.binding.root.findViewById(R.id.scheduleOutingCheckBox)
        val depositContainer:View = dataHolder.binding.root.findViewById(R.id.scheduleDeposit)
        /**
         * 根据 isOther 显示或隐藏
         */
        if(schedule?.isOther()!!){
            depositContainer.visibility = View.VISIBLE
        }else {
            depositContainer.visibility = View.GONE
        }
        /**
         * 可编辑
         */
        if(editable){
            // Three cases by the two flags: others only gives a disabled private box and an
            // unchecked others box; private only gives a disabled others box and an unchecked
            // private box; both or neither gives both boxes checked and enabled. For example
            // isOther=true with isPrivateFlag=false takes the first branch.
            if(schedule?.isOther()!! && !schedule?.isPrivateFlag()!!){
                privateCheckBox.isEnabled = false
                othersCheckBox.isChecked = false
            }else
            if(schedule?.isPrivateFlag()!! && !schedule?.isOther()!!){
                othersCheckBox.isEnabled = false
                privateCheckBox.isChecked = false
            }else{
                privateCheckBox.isChecked = true
                othersCheckBox.isChecked = true
                privateCheckBox.isEnabled = true
                othersCheckBox.isEnabled = true
            }
            // The outing box is checked when isOutGoFlag is false or null, and unchecked when it
            // is true.
            outingCheckBox.isChecked = !(schedule?.isOutGoFlag()?:false)
            /**
             * 事件处理
             */
            privateCheckBox.setOnClickListener { v: View -> onPrivateCheckClicked(v) }
            othersCheckBox.setOnClickListener { v: View -> onOthersCheckClicked(v) }
            outingCheckBox.setOnClickListener { v: View -> onOutingCheckClicked(v) }
            depositContainer.setOnClickListener { v:View -> onDepositClicked(v) }
        }else{
            /**
             * 不可编辑的属性,需要设置选择框
             */
            if(schedule?.isOther()!!){
                // Read-only mode shows each flag with the checkbox_on or checkbox_off drawable as
                // background, then disables all three boxes at the end of this branch. The
                // theme-taking getDrawable call is what needs API 21, as the annotation states.
                othersCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_selector_checkbox_on,context.getTheme()))
            }else {
                othersCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_selector_checkbox_off,context.getTheme()))
            }
            if(schedule?.isPrivateFlag()!!){
                privateCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_selector_checkbox_on,context.getTheme()))
            }else {
                privateCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_selector_checkbox_off,context.getTheme()))
            }
            if(schedule?.isOutGoFlag()!!){
                outingCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_selector_checkbox_on,context.getTheme()))
            }else {
                outingCheckBox.setBackground(context.getResources().getDrawable(R.drawable.ic_svg_selector_checkbox_off,context.getTheme()))
            }
            outingCheckBox.isEnabled = false
            privateCheckBox.isEnabled = false
            othersCheckBox.isEnabled = false
            /**
             * 隐藏添加提醒
             */
            dataHolder.binding.root.findViewById<View>(R.id.remindTextAdd).visibility = View.GONE
        }
        /**
         * 参与人列表
         */
        val recyclerView:RecyclerView  = dataHolder.binding.root.findViewById(R.id.scheduleDepositRv)
        // The same participant adapter is reattached on each bind, with a new layout manager.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }
}
