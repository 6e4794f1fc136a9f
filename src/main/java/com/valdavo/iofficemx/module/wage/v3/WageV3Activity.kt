/*
 * Runs a salary screen that asks for a password first, then lists pay outputs for a chosen account
 * and month range. onCreate builds the views, schedules the password dialog and sets up LiveData
 * observers. The entered password goes to viewModel.verifyPassword, and each submitEvent runs
 * refreshDisplay, which fills the header and asks the view model to load outputs. A result event
 * redraws the list, and tapping a row opens WageV3FieldActivity with that output.
 */
package com.valdavo.iofficemx.module.wage.v3

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.module.wage.databinding.WageActivityV3Binding
import dagger.hilt.android.AndroidEntryPoint
import app.util.UiUtils.createDivider
import app.util.UiUtils.showMonthPicker

@AndroidEntryPoint
class WageV3Activity : Hilt_WageV3Activity() {

    private val viewModel: WageV3ViewModel by viewModels()
    private lateinit var binding: WageActivityV3Binding
    private lateinit var adapter: WageV3OutputAdapter
    /**
     * Created in initView and used by the loading observer, so initView must run before
     * observeViewModel.
     */
    lateinit var loadingPopup: LoadingDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //将界面顶起来
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding = WageActivityV3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle("薪资")

        // Order matters: initView creates the adapter and loadingPopup that the observers in
        // observeViewModel touch, and initData only schedules the dialog, so it returns at once.
        initView()
        initData()
        observeViewModel()
    }

    fun initView() {

        loadingPopup = LoadingDialogHelper(this)

        binding.loadingView.setStatus(LoadingView.LoadStatus.NoData)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(createDivider(this))
        // The adapter keeps the list reference returned here, and later notifyDataSetChanged calls
        // rebind from that same reference, so reloaded outputs appear only if they land in this
        // list.
        adapter = WageV3OutputAdapter(viewModel.getOutputs())
        binding.recyclerView.adapter = adapter

        // it is the tapped row position, and it indexes getOutputs(), the list the adapter was
        // built from.
        adapter.itemClickListener = {
            val wrapWageV3Output = viewModel.getOutputs()[it]
            WageV3FieldActivity.start(this@WageV3Activity, wrapWageV3Output)
        }

        binding.accountText.setOnClickListener {

            // Without loaded accounts there is nothing to choose, and refreshDisplay would index
            // an empty list.
            if (viewModel.getAccounts().isEmpty()) {
                return@setOnClickListener
            }

            val items = viewModel.getAccounts().map { it.name }
            val dialog = NormalBottomSheetFragment.newInstance(items, viewModel.getSelectedIndex())
            dialog.setOnItemSelectedListener {
                dialog.dismiss()
                viewModel.setSelectedIndex(it)
                refreshDisplay()
            }

            dialog.show(supportFragmentManager, "accountItemsDialog")
        }

        binding.startDateText.setOnClickListener {

            if (viewModel.getAccounts().isEmpty()) return@setOnClickListener

            // The picker opens at the current start month, and the new date is stored, shown and
            // used for a reload only if checkStartDate accepts it.
            showMonthPicker(this@WageV3Activity, viewModel.formatMonth(viewModel.getStartDate())) { date ->
                if (viewModel.checkStartDate(date)) {
                    viewModel.setStartDate(date)
                    refreshDisplay()
                }
            }
        }

        binding.endDateText.setOnClickListener {

            if (viewModel.getAccounts().isEmpty()) return@setOnClickListener

            showMonthPicker(this@WageV3Activity, viewModel.formatMonth(viewModel.getEndDate())) { date ->
                if (viewModel.checkEndDate(date)) {
                    viewModel.setEndDate(date)
                    refreshDisplay()
                }
            }
        }
    }

    private fun refreshDisplay() {
        // Indexes accounts by getSelectedIndex with no bounds check, so it needs a non-empty
        // account list and an in-range index.
        val wageV3Account = viewModel.getAccounts()[viewModel.getSelectedIndex()]
        binding.accountText.text = wageV3Account.name
        binding.startDateText.text = viewModel.formatMonth(viewModel.getStartDate())
        binding.endDateText.text = viewModel.formatMonth(viewModel.getEndDate())
        // Header text is set before the reload, so the labels show the new filters even while
        // loading is in progress.
        viewModel.loadOutputs()
    }

    private fun scheduleVerifyPassword() {

        // The dialog is posted 300 ms later on the main looper instead of being shown inside
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed({

            InputDialogBuilder(this)
                .setTitle("验证密码")
                .setHint("请输入验证密码")
                .setDismissOnTouchOutside(false)
                .setDarkTheme(true)
                .setFocusable(true)
                .setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setInputListener(object : InputListener {

                    override fun onInput(text: String) {
                        // An empty entry only shows a toast and returns without calling
                        // verifyPassword.
                        if (text.isEmpty()) {
                            showShortToast("请输入验证密码")
                            return
                        }

                        viewModel.verifyPassword(text)
                    }
                })
                .setCancelListener(object : CancelListener {
                    // Cancelling closes the whole screen, so salary data is never shown without
                    // passing this dialog.
                    override fun onCancel() {
                        finish()
                    }
                })
                .show()

        }, 300L)

    }

    fun initData() {

        scheduleVerifyPassword()
    }

    /**
     * Suppressed because the result event redraws every row with a full notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {

        viewModel.getMessage().observe(this) { showShortToast(it) }

        viewModel.getResultEvent().observe(this) { adapter.notifyDataSetChanged() }

        viewModel.loading.observe(this) {
            if (it) loadingPopup.show() else loadingPopup.dismiss()
        }

        viewModel.getLoadStatus().observe(this) { binding.loadingView.setStatus(it) }

        // Every submit event redraws the header and reloads outputs for the current account and
        // months.
        viewModel.submitEvent.observe(this) { refreshDisplay() }
    }
}
