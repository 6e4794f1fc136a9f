/*
 * Shows a password-change form supplied by UpdatePwdStrengthViewModel and sends the user's input
 * back to it. onCreate registers observers, finds the views, then asks the view model to load the
 * form. Each formItems emission is rendered into the one shared sectionAdapter. The button
 * section's click handler calls changePassword with the loginName passed in through start.
 * Results, errors and messages become toasts, and only status 2000 closes the screen with
 * RESULT_OK.
 */
package com.valdavo.iofficemx.module.forgetPassword.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.OperationButtonSection
import app.util.UiUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.login.viewmodel.UpdatePwdStrengthViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section

@AndroidEntryPoint
class UpdatePwdStrengthActivity : Hilt_UpdatePwdStrengthActivity() {

    companion object {

        /**
         * loginName may be null, and the click handler then falls back to an empty string.
         */
        fun start(context: Context, loginName: String?) {
            val intent = Intent(context, UpdatePwdStrengthActivity::class.java)
            intent.putExtra("loginName", loginName)
            context.startActivity(intent)
        }
    }

    private val viewModel: UpdatePwdStrengthViewModel by viewModels()
    /**
     * Created once per activity and reused by every render, so old sections must be cleared before
     * new ones are added.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_simple_recyclerview)
        setTitle("修改密码")
        // LiveData delivers to observers only once the activity reaches the started state, so
        // these callbacks run after initViews has assigned the lateinit views, even though
        // observing begins first.
        observeViewModel()
        initViews()
        viewModel.loadPasswordStrength(this)
    }

    private fun initViews(){
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setBackgroundResource(R.color.background)
        loadingView = findViewById(R.id.loadingView)
        loadingView.setStatus(LoadingView.LoadStatus.Gone)
    }

    private fun observeViewModel() {
        viewModel.formItems.observe(this) { section -> onItemsLoaded(section) }
        viewModel.operationResult.observe(this) { result -> onResultReceived(result) }
        viewModel.apiException.observe(this) { exception -> onErrorReceived(exception) }
        viewModel.message.observe(this) { message -> onMessageReceived(message) }
    }

    private fun onItemsLoaded(items: List<Section>) {
        renderSections(items)
    }

    private fun onResultReceived(result: OperationResult) {
        showShortToast(result.message)
        // Any other status only shows the message and leaves the form open for another try.
        if (result.status == 2000) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onErrorReceived(exception: ApiException) {
        showShortToast(exception.errorMessage)
    }

    private fun onMessageReceived(message: String) {
        showLongToast(message)
    }

    private fun renderSections(items: List<Section>) {
        // The adapter is attached only after the first render, so a later formItems emission
        // replaces the sections instead of appending to them.
        if (recyclerView.adapter != null) {
            sectionAdapter.removeAllSections()
        }
        items.forEach { sectionAdapter.addSection(it) }
        // Only OperationButtonSection gets a listener; other sections are rendered without one.
        attachSectionListeners(items)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = sectionAdapter
    }

    private fun attachSectionListeners(items: List<Section>) {
        items.forEach { section ->
            when (section) {
                is OperationButtonSection ->
                    section.setOnButtonClick {
                        UiUtils.hideKeyboardForActivity(this)
                        // Read from the intent when the button is clicked; a missing extra becomes
                        // "".
                        val loginName = intent.getStringExtra("loginName") ?: ""
                        viewModel.changePassword(this,loginName)
                    }
            }
        }
    }
}
