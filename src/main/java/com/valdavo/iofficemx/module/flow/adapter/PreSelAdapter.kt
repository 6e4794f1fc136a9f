package com.valdavo.iofficemx.module.flow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.util.UiUtils
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel
import com.valdavo.iofficemx.network.model.flow.PreSelStepModel
import com.valdavo.iofficemx.network.model.privilege.Employee

/**
 * Rows of BpmPreSelActivity's list: one per pre-selectable step of [model], with the step name and
 * the employees chosen for it. The choices are kept by row position, one (possibly empty) list per
 * step, so getSelectedEmployees()[position] always exists.
 */
class PreSelAdapter(private val context: Context, model: PreSelMobileModel) : BaseAdapter() {

    private val steps: List<PreSelStepModel> = model.preSteps ?: arrayListOf()

    private val selected: MutableList<ArrayList<Employee>> = MutableList(steps.size) { ArrayList() }

    fun getSelectedEmployees(): List<ArrayList<Employee>> = selected

    fun setSelectedEmployees(position: Int, employees: ArrayList<Employee>) {
        if (position in selected.indices) {
            selected[position] = employees
            notifyDataSetChanged()
        }
    }

    /** Every step that needs a preselected employee has one; otherwise a toast names the first that lacks it. */
    fun validate(): Boolean {
        val missing = steps.indices.firstOrNull { steps[it].isNeedPreEmp && selected[it].isEmpty() }
        if (missing != null) {
            val warning = context.getString(R.string.flow_pre_select_warning_no_employee)
            UiUtils.showToastSafe(context, String.format(warning, steps[missing].stepName))
            return false
        }
        return true
    }

    /** Step ids of the steps with chosen employees, in row order; getEmployeeIds() lines up with it. */
    fun getStepIds(): ArrayList<String> =
        steps.indices.filter { selected[it].isNotEmpty() }.mapTo(ArrayList()) { steps[it].stepId }

    /** Per step of getStepIds(), the chosen employees' ids joined with ",". */
    fun getEmployeeIds(): ArrayList<String> =
        steps.indices.filter { selected[it].isNotEmpty() }
            .mapTo(ArrayList()) { i -> selected[i].joinToString(",") { it.id.toString() } }

    override fun getCount(): Int = steps.size

    override fun getItem(position: Int): Any = steps[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.flow_pre_sel_item, parent, false)
        val step = steps[position]
        view.findViewById<TextView>(R.id.tvStepName).text = step.stepName
        view.findViewById<TextView>(R.id.tvEmployees).text =
            if (step.isNeedPreEmp) selected[position].joinToString("、") { it.name ?: "" } else ""
        return view
    }
}
