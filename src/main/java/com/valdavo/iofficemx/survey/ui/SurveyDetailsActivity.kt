/*
 * Shows one survey as a sectioned list and lets the user submit their answers. onCreate reads the
 * survey id, type and login flag from the launching intent, then calls loadData. loadData asks
 * SurveyDetailsViewModel for a title section and the question sections, adds them to one shared
 * adapter, and sets LoadingView to match the result. Submitting goes through the view model twice,
 * first checkCanSubmit and then submit. The login flag changes how back and a successful submit
 * end the screen.
 */
package com.valdavo.iofficemx.survey.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.survey.viewmodel.SurveyDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import com.valdavo.iofficemx.survey.section.ButtonSection
import app.util.UiUtils

@AndroidEntryPoint
class SurveyDetailsActivity : Hilt_SurveyDetailsActivity() {

    /**
     * Read for the approver's id and mobile before each load and each submit. Hilt fills it inside
     * super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * One adapter serves every reload; loadData empties it first so sections are not added twice.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    private val viewModel: SurveyDetailsViewModel by viewModels()
    /**
     * These are read lazily from the intent. A missing extra falls back to false or -1, so a
     * launch through start gives isMeetUserLogin false.
     */
    private val isMeetUserLogin by lazy { intent.getBooleanExtra("isMeetUserLogin", false) }
    private val id by lazy { intent.getIntExtra("id", -1) }
    private val surveyType by lazy { intent.getIntExtra("type", -1) }

    /**
     * In login mode, back asks for confirmation before closing the screen; otherwise it closes at
     * once.
     */
    override fun onBackPressed() {
        if (isMeetUserLogin) {
            ConfirmDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您是否希望退出当前问卷并返回到登录页面？")
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        finish()
                    }
                })
                .show()
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.survey_activity_details)
        if (isMeetUserLogin) {
            // 隐藏返回按钮
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowHomeEnabled(false)
            title = ""
        }
        // The listeners are set before the first load, so retrying from the error or no-data state
        // reloads the same id and type.
        setupEmptyAndReloadListeners(id, surveyType)
        loadData(id, surveyType)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // 10086 is only an item id; onOptionsItemSelected matches the same value to open
        // attachments.
        menu?.add(Menu.NONE, 10086, Menu.NONE, "附件")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 10086) {
            // This reads the same extra as id, so the attachment key for survey 42 is "Survey_42".
            val fileHostRoot = intent.getIntExtra("id", -1)
            SurveyAttachmentActivity.start(this, "Survey", "Survey_$fileHostRoot")
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadData(id: Int, type: Int) {
        sectionAdapter.removeAllSections()
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
        // A positive approver id sends an empty mobile. For example, id 5 sends "" and id 0 sends
        // the stored mobile.
        val isEmail = loginInfoRepository.approver.id > 0
        val mobile = loginInfoRepository.approver.mobile
        val loginMobile = if (isEmail) "" else mobile

        // The view model reports back through three callbacks, in order: one for the title
        // section, one for the question list, and one for errors.
        viewModel.loadData(this, id, type, loginMobile, { titleSection ->
            sectionAdapter.addSection(titleSection)
        }, { sections ->
            sections.forEach { sectionAdapter.addSection(it) }
            // A submit button is added only when questions loaded, the shared submitMode is 1, and
            // the survey type is 0.
            if (sections.isNotEmpty() && submitMode == 1 && type == 0) {
                // Submit button
                val submitSection = ButtonSection(getString(R.string.submit))
                submitSection.setOnButtonClickListener {
                    // The fixed status 2 and the same section list go to showSubmitDialog.
                    showSubmitDialog(id, 2, sections)
                }
                sectionAdapter.addSection(submitSection)
            }
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = sectionAdapter
            // The title section counts here, so NoData shows only when neither a title nor any
            // questions were added.
            if (sectionAdapter.getSectionsMap().isEmpty()) {
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.NoData)
            } else {
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
            }
        }) {
            findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
        }
    }

    /**
     * Shown only in login mode. Confirm closes the screen, and cancel reloads the survey so the
     * user can view it.
     */
    private fun showSubmitSuccessDialog() {
        ConfirmDialogBuilder(this)
            .setTitle("提示")
            .setMessage("提交成功！")
            .setConfirmText("回到登录页面")
            .setCancelText("查看")
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            })
            .setCancelListener(object : CancelListener {
                override fun onCancel() {
                    loadData(id, surveyType)
                }
            })
            .show()
    }

    private fun setupEmptyAndReloadListeners(surveyId: Int, surveyType: Int) {
        findViewById<LoadingView>(R.id.loadingView).setReloadListener {
            loadData(surveyId, surveyType)
        }
        findViewById<LoadingView>(R.id.loadingView).setNoDataOnClickListener {
            loadData(surveyId, surveyType)
        }
    }

    /**
     * checkCanSubmit validates the sections first; only on success does the confirm dialog appear,
     * and confirming calls submit.
     */
    private fun showSubmitDialog(id: Int,
                                 status: Int,
                                 list: List<Section>) {
        viewModel.checkCanSubmit(list, {
            ConfirmDialogBuilder(this)
                .setMessage(getString(R.string.survey_dialog_submit))
                .setConfirmText(getString(R.string.submit))
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        val isEmail = loginInfoRepository.approver.id > 0
                        val mobile = loginInfoRepository.approver.mobile
                        val loginMobile = if (isEmail) {
                            ""
                        } else {
                            mobile
                        }
                        viewModel.submit(this@SurveyDetailsActivity, id, status, list, loginMobile) {
                            // Only status 2000 is treated as success; any other status leaves the
                            // screen open with no message.
                            if (it.status == 2000) {
                                if (isMeetUserLogin) {
                                    showSubmitSuccessDialog()
                                } else {
                                    UiUtils.showToastSafe(this@SurveyDetailsActivity, getString(R.string.survey_submit_success))
                                    finish()
                                }
                            }
                        }
                    }
                })
                .show()
        }, {
            // The failure callback's message from checkCanSubmit is shown as a toast and nothing
            // is submitted.
            UiUtils.showToastSafe(this, it)
        })
    }

    companion object {
        /**
         * This companion field is shared by every instance in the process, so changing it affects
         * each later load.
         */
        var submitMode = 1

        /**
         * Only id and type are set, so a screen opened this way never runs in login mode.
         */
        fun start(context: Context,
                  id: Int,
                  type: Int) {
            val intent = Intent(context, SurveyDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
