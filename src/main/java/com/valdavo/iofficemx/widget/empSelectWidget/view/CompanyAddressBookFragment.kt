/*
 * Shows the company address book as a department and employee list built on
 * DepEmpListBaseFragment, set up from fragment arguments. Tapping an employee opens the employee
 * detail route through ARouter. Tapping a department adds it to the horizontal navigator and
 * reloads the list for that department. A search action in the options menu opens the employee
 * search route.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.organize.OrganizeNavigatorItem
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.widget.empSelectWidget.model.ContentType
import com.valdavo.widgets.navigator.HorizontalNavigator
import com.alibaba.android.arouter.launcher.ARouter

class CompanyAddressBookFragment: DepEmpListBaseFragment() {

    /**
     * This is assigned in onViewCreated, so onDepartmentItemClick depends on the view having been
     * created first.
     */
    lateinit var navigator: HorizontalNavigator

    override fun getSelectLimit(): Int {
        // This returns -1 both when the key is missing and when the fragment has no arguments at
        // all.
        val argEmpLimit = arguments?.getInt("maxEmpNum",-1)
        return argEmpLimit ?: -1
    }

    override fun initViews() {
        setOrganizePathVisible(arguments?.getBoolean("showUserDepart") ?: false)
    }

    override fun initData() {
        setContentType(ContentType.COMPANY_ADDRESS_BOOK)
    }

    companion object {
    }

    override fun onSelectAll(employees: List<Employee>) {

    }

    override fun onDeselectAll(employees: List<Employee>) {

    }

    override fun onItemClick(view: View, position: Int) {
        // position indexes getEmployees(), and the employee's id is sent under the EmpId key.
        val employee = getEmployees()[position]
        ARouter.getInstance().build("/employee/detail")
            .withInt("EmpId", employee.id)
            .navigation()
    }

    override fun onNextLevelClick(positionsOrganize: PositionsOrganize) {

    }

    override fun onDepartmentItemClick(view: View, position: Int) {
        // The department is taken from getSelectedOrganizes() at this position. It is added to the
        // navigator before its id is used to reload.
        val organize = getSelectedOrganizes()[position]
        val item = OrganizeNavigatorItem(organize)
        navigator.addItem(item)

        reloadDepartData(organize.id)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
            .setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the search action, and any other item falls through to the
        // superclass.
        if (item.itemId == R.id.action_search) {
            ARouter.getInstance().build("/addressbook/empSearchActivity").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator = view.findViewById(R.id.horizontalNavigator)
    }

}
