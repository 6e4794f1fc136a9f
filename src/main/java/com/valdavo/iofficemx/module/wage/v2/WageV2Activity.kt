/*
 * Shows a password-gated payroll screen: onCreate builds the views, and 300 ms later a password
 * dialog opens whose input goes to the view model's verifyPassword. From then on the view model
 * drives the screen through LiveData. When accountsUpdated fires, updateSelectedAccount shows the
 * chosen account and month and requests its fields. When fieldsUpdated fires, the adapter redraws
 * from the view model's field list, which it shares. Cancelling the dialog closes the activity,
 * and both pickers do nothing until the account list is filled.
 */
package com.valdavo.iofficemx.module.wage.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.UiUtils
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder
import com.valdavo.iofficemx.common.dialog.SelectListener
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.wage.databinding.WageActivityV2Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 工资
 */
@AndroidEntryPoint
class WageV2Activity : Hilt_WageV2Activity() {
    /**
     * Assigned in onCreate before initView runs; any access earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WageActivityV2Binding

    val viewModel: WageV2ViewModel by viewModels()

    lateinit var adapter: WageV2Adapter //适配器
    lateinit var loadingPopup: LoadingDialogHelper //进度条

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window instead of resizing the layout, so the field that has focus stays
        // visible above the soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = WageActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "薪资"
        // initView must come before observeViewModel, because the observers use adapter and
        // loadingPopup, which initView assigns.
        initView()
        initData()
        observeViewModel()
    }

    fun initView() {
        loadingPopup = LoadingDialogHelper(this)

        // Starts as NoData; the view model replaces this status once accounts or fields have been
        // requested.
        binding.loadingView.setStatus(LoadingView.LoadStatus.NoData)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(UiUtils.createDivider(this))
        // The adapter receives the view model's own fields list, not a copy, so loadFields
        // refilling that list in place is enough for the adapter to see new rows.
        adapter = WageV2Adapter(viewModel.fields)
        binding.recyclerView.adapter = adapter

        binding.accountView.setOnClickListener {
            showAccountPicker(it)
        }
        binding.timeView.setOnClickListener {
            showDatePicker(it)
        }
    }

    fun initData() {
        // Password verification is the only entry into the request chain; no accounts or fields
        // load until it succeeds.
        showPasswordDelayed()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeViewModel() {
        // Fires only after loadAccounts has set selectedIndex to 0 for a non-empty list, so the
        // index that updateSelectedAccount reads is valid.
        viewModel.accountsUpdated.observe(this) {
            updateSelectedAccount()
        }

        viewModel.toastMessage.observe(this) {
            showShortToast(it)
        }
        // A full refresh is used because loadFields clears and refills the whole list each time.
        viewModel.fieldsUpdated.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewModel.loading.observe(this) {
            if (it) {
                loadingPopup.show()
            } else {
                loadingPopup.dismiss()
            }
        }

        viewModel.loadStatus.observe(this) {
            binding.loadingView.setStatus(it)
        }
    }

    fun showPasswordDelayed() {
        // Posted to the main looper, so the dialog opens on the UI thread 300 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            showPasswordDialog()
        }, 300)
    }

    fun showPasswordDialog() {
        InputDialogBuilder(this)
            .setTitle("登录密码")
            .setHint("请输入登录密码")
            .setDismissOnTouchOutside(false)
            .setDarkTheme(true)
            .setFocusable(true)
            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .setInputListener(object : InputListener {
                override fun onInput(input: String) {
                    // Empty input only shows a toast; verifyPassword is not called.
                    if (input.isEmpty()) {
                        showShortToast("请先输入密码")
                    } else {
                        viewModel.verifyPassword(input)
                    }
                }
            })
            .setCancelListener(object : CancelListener {
                override fun onCancel() {
                    // Without a verified password nothing can be shown, so cancelling ends the
                    // screen.
                    finish()
                }
            })
            .show()
    }

    /**
     * 更新显示的账号
     */
    fun updateSelectedAccount() {
        // Requires selectedIndex to be inside accounts; the starting value of -1 would throw,
        // which is why this runs only after accounts have loaded.
        val account = viewModel.accounts[viewModel.selectedIndex]
        binding.accountView.text = account.name
        binding.timeView.text = viewModel.formatMonth(viewModel.date)
        // Every change of account or month makes a new server request for fields, always using the
        // current viewModel.date.
        viewModel.loadFields(account.id, viewModel.date)
    }

    fun showAccountPicker(view: View) {
        val accounts = viewModel.accounts
        // Returns early until loadAccounts has filled the list, so there is never an empty picker.
        if (accounts.isEmpty()) {
            return
        }

        val items = accounts.map { it.name }
        SelectDialogBuilder(this)
            .setItems(items)
            .setSelectedIndex(viewModel.selectedIndex)
            .setSelectListener(object : SelectListener {
                override fun onSelected(index: Int, item: String) {
                    // items was mapped from accounts in the same order, so the picked index
                    // addresses accounts directly.
                    viewModel.selectedIndex = index
                    updateSelectedAccount()
                }
            })
            .show()
    }

    fun showDatePicker(view: View) {
        val accounts = viewModel.accounts
        if (accounts.isEmpty()) {
            return
        }

        // Preselects the current month as a yyyy-MM string; the callback stores the chosen Date,
        // and the reload then uses it.
        val selectedMonth = viewModel.formatMonth(viewModel.date)
        UiUtils.showMonthPicker(this, selectedMonth) {
            viewModel.date = it
            updateSelectedAccount()
        }
    }
}
