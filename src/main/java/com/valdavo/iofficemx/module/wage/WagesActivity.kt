/*
 * Wage screen where a drop-down menu with three lists filters a content list of form rows supplied
 * by WagesViewModel. The menu stays hidden until the password entered in the dialog shown on each
 * onStart is accepted, with the result reported through the PasswordCheckCallback methods. Each
 * dropdown adapter follows one of the view model's observable lists through a callback, and the
 * callback's removal is queued until onDestroy. The init calls in onCreate must run before
 * setDropDownMenu, because their order fixes each list's tab position.
 */
package com.valdavo.iofficemx.module.wage

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import app.selection.PasswordCheckCallback
import app.selection.SelectableItem
import app.util.UiUtils
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.module.scheduling.fragment.ListChangedCallback
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.wage.databinding.ActivityWageBinding
import com.valdavo.iofficemx.network.model.BaseResponseModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_wage.*
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class WagesActivity : Hilt_WagesActivity(), PasswordCheckCallback {

    private val viewModel: WagesViewModel by viewModels()

    /**
     * Insertion order is the tab index used by setDropDownMenu and updateDropDownMenuTitle.
     */
    private val dropDownViews = ArrayList<View>()
    private lateinit var contentRecyclerView: RecyclerView
    /**
     * Deferred unregister actions, one per ListChangedCallback, run and cleared in onDestroy.
     */
    private val listCallbackRemovals = ArrayList<() -> Unit>()

    private fun initAccountView() {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        val adapter = SimpleDataBindingAdapter(viewModel.accountItems,
                R.layout.adapter_wage_dropdown, BR.item)
        // A tap passes the row index to the view model and closes the open menu.
        adapter.setOnItemClickListener { _, position: Int ->
            viewModel.onAccountSelected(position)
            dropDownMenu.closeMenu()
        }
        recyclerView.adapter = adapter
        // Keeps the adapter in step with later changes to accountItems.
        val callback = ListChangedCallback<SelectableItem>(adapter)
        viewModel.accountItems.addOnListChangedCallback(callback)
        listCallbackRemovals.add { viewModel.accountItems.removeOnListChangedCallback(callback) }
        dropDownViews.add(recyclerView)
    }

    private fun initContentView() {
        contentRecyclerView = RecyclerView(this)
        contentRecyclerView.layoutManager = LinearLayoutManager(this)
        contentRecyclerView.addItemDecoration(UiUtils.createDivider(this))
        // Seeds the adapter with the current details value. Each later emission replaces the
        // items, makes the list visible again after onPause hid it, and scrolls back to the top.
        val adapter = SimpleDataBindingAdapter<Any>(viewModel.getWageDetailsValue().value,
                R.layout.common_widget_form_input, BR.formInputModel)
        contentRecyclerView.adapter = adapter
        viewModel.getWageDetailsValue().observe(this) { items ->
            adapter.setItems(items)
            contentRecyclerView.visibility = View.VISIBLE
            contentRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Same pattern as initAccountView, bound to outputItems and onOutputSelected.
     */
    private fun initOutputView() {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        val adapter = SimpleDataBindingAdapter(viewModel.outputItems,
                R.layout.adapter_wage_dropdown, BR.item)
        adapter.setOnItemClickListener { _, position: Int ->
            viewModel.onOutputSelected(position)
            dropDownMenu.closeMenu()
        }
        recyclerView.adapter = adapter
        val callback = ListChangedCallback<SelectableItem>(adapter)
        viewModel.outputItems.addOnListChangedCallback(callback)
        listCallbackRemovals.add { viewModel.outputItems.removeOnListChangedCallback(callback) }
        dropDownViews.add(recyclerView)
    }


    /**
     * Same pattern again, bound to wageItems and onWageSelected.
     */
    private fun initYearMonth() {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        val adapter = SimpleDataBindingAdapter(viewModel.wageItems,
                R.layout.adapter_wage_dropdown, BR.item)
        adapter.setOnItemClickListener { _, position: Int ->
            viewModel.onWageSelected(position)
            dropDownMenu.closeMenu()
        }
        recyclerView.adapter = adapter
        val callback = ListChangedCallback<SelectableItem>(adapter)
        viewModel.wageItems.addOnListChangedCallback(callback)
        listCallbackRemovals.add { viewModel.wageItems.removeOnListChangedCallback(callback) }
        dropDownViews.add(recyclerView)
    }


    private fun showPasswordDialog() {
        val input = EditText(this)
        // Only this masked input type reaches the builder; the EditText itself is never shown.
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        InputDialogBuilder(this)
                .setTitle("请输入登录密码")
                .setInputType(input.inputType)
                .setInputListener(object : InputListener {
                    override fun onInput(text: String) {
                        // The typed text goes to the view model, which holds this activity as its
                        // listener.
                        viewModel.checkPassword(text)
                    }
                })
                .setFocusable(true)
                .show()
    }

    override fun onCheckPasswordError(response: BaseResponseModel<Int>) {
        showShortToast(response.message)
    }

    override fun onCheckPasswordSuccess() {
        // The filter menu appears only once the password is accepted.
        dropDownMenu.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects routed fields before the superclass onCreate runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Each later setTheme applies its attributes over the earlier ones, all before
        // setContentView inflates the layout.
        setTheme(R.style.AppTheme)
        setTheme(R.style.Theme_Blue2)
        setTheme(R.style.Theme_Text_Size_Small)
        setContentView(R.layout.activity_wage)
        setTitle(R.string.setting_label_section_wages)

        loadingView.animatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))
        // Binds the layout that is already inflated instead of inflating a second copy.
        val binding = ActivityWageBinding.bind(rootView)

        // Set before any password check so callback results reach this activity.
        viewModel.listener = this

        binding.viewModel = viewModel

        initAccountView()
        initOutputView()
        initYearMonth()
        initContentView()

        // Header order matches the init calls above: account items, output items, then wage items.
        val headers = arrayListOf("账套", "工资条", "月份")
        dropDownMenu.setDropDownMenu(headers, dropDownViews, contentRecyclerView)
    }

    /**
     * The position is the tab index. The matching dropdown list is refreshed, then the chosen
     * title is shown on that tab.
     */
    override fun updateDropDownMenuTitle(position: Int, title: String) {
        dropDownViews[position].let {
            (it as RecyclerView).adapter?.notifyDataSetChanged()
        }
        dropDownMenu.setTabText(title, position)
    }

    override fun onDestroy() {
        // Unregisters every adapter callback so the view model's lists stop referencing this
        // activity's adapters.
        listCallbackRemovals.forEach { it() }
        listCallbackRemovals.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hides the content when leaving; the next details emission makes it visible again.
        contentRecyclerView.visibility = View.INVISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Asks for the password every time the activity becomes visible, including on return from
        // the background.
        showPasswordDialog()
    }

    override fun onBackPressed() {
        // Back closes an open menu first, so only a press with the menu closed leaves the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu()
        } else {
            super.onBackPressed()
        }
    }
}
