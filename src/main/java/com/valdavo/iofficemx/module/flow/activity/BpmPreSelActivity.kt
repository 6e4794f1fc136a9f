/*
 * Shows one row per pre-selection step of a PreSelMobileModel passed in by the caller and lets the
 * user pick employees for each step. Tapping a step that needs employees opens the employee
 * selector, using the row position as the request code. When the selector returns,
 * onActivityResult stores the chosen employees in the adapter for that row. On confirm, the
 * adapter checks the selections and returns step ids and employee ids to the caller.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.module.flow.adapter.PreSelAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import kotlinx.android.synthetic.main.flow_pre_sel_activity.*

class BpmPreSelActivity : BaseActivity() {

    // INTENT_PRESEL_MODEL is read in onCreate; the other two keys name the lists returned to the
    // caller on confirm.
    companion object {
        const val INTENT_PRESEL_MODEL = "PreSelMobileModel"
        const val INTENT_RETURN_STEPID = "StepId"
        const val INTENT_RETURN_EMPLOYEE = "EmpId"
    }

    private var preSelModel: PreSelMobileModel? = null
    private var adapter: PreSelAdapter? = null

    // The request code is the row position given to navigation in onItemClick. For example,
    // tapping row 2 sends request code 2, and the result is stored for row 2.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || null == data)
            return

        // A missing or differently typed extra gives null here, and the result is ignored.
        val selectedModel = data.getSerializableExtra("SelectedEmployees") as? SelectModel
        selectedModel?.let {
            // The employees go into a fresh ArrayList before they reach the adapter.
            val tmp = ArrayList<Employee>().apply {
                addAll(it.employees)
            }
            adapter?.setSelectedEmployees(requestCode, tmp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.flow_pre_sel_activity)
        supportActionBar?.setTitle(R.string.bpm_set_pre_sel)

        lv.divider = ContextCompat.getDrawable(this, R.drawable.flow_divider_dot)
        lv.setOnItemClickListener(ItemClickListener())

        // The caller must supply this extra. A missing value fails the non-null cast and ends
        // onCreate.
        preSelModel = intent.getSerializableExtra(INTENT_PRESEL_MODEL) as PreSelMobileModel
        adapter = PreSelAdapter(this, preSelModel!!)
        lv.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        preSelModel = null
        adapter = null
    }

    // When validate fails the screen stays open, yet the click is still consumed by returning
    // true.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.action_confirm == item.itemId) {
            val presel = adapter!!
            if (presel.validate()) {
                val data = Intent().apply {
                    putStringArrayListExtra(INTENT_RETURN_STEPID, presel.getStepIds())
                    putStringArrayListExtra(INTENT_RETURN_EMPLOYEE, presel.getEmployeeIds())
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class ItemClickListener : AdapterView.OnItemClickListener {

        override fun onItemClick(arg0: AdapterView<*>, arg1: View, position: Int, id: Long) {
            val steps = preSelModel?.preSteps
            // Steps that don't need a pre-selected employee ignore the click.
            if (steps?.get(position)!!.isNeedPreEmp) {
                val nav = ARouter.getInstance().build("/widget/selectEmp")
                        .withInt("selectType", 1)
                adapter!!.let {
                    // Once any selection exists, the list is indexed by row position, so it must
                    // hold an entry for every row.
                    if (it.getSelectedEmployees().size > 0) {
                        val selectedEmps = it.getSelectedEmployees()[position] as ArrayList<Employee>
                        nav.withSerializable("selectedEntity", SelectModel(selectedEmps, null))
                    }
                }
                // Single-choice steps cap the selector at one employee.
                if (!steps?.get(position)!!.isAllowMultiple) {
                    nav.withInt("maxEmpNum", 1)
                }
                // Passing position as the request code lets onActivityResult route the result back
                // to this row.
                nav.navigation(this@BpmPreSelActivity, position)
            }
        }
    }
}
