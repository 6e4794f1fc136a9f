/*
 * Lets a user reply to a forum subject. The plate and subject ids and names arrive as extras from
 * start, and the reply text is tracked from the form input. The button sends these through
 * sendReply, and a true sendStatus finishes the screen with RESULT_OK for the caller's request
 * code 10.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinReplyPostActivityBinding
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ReplyPostViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.topic.TopicSummary
import app.util.UiUtils

@AndroidEntryPoint
class ReplyPostActivity : Hilt_ReplyPostActivity() {

    companion object {
        fun start(
            context: Activity,
            plateId: Int,
            plateName: String,
            subjectId: Int,
            subjectTitle: String
        ) {
            val intent = Intent(context, ReplyPostActivity::class.java)
            intent.putExtra("PlateID", plateId)
            intent.putExtra("PlateName", plateName)
            intent.putExtra("SubjectID", subjectId)
            intent.putExtra("SubjectTitle", subjectTitle)
            context.startActivityForResult(intent, 10)
        }
    }

    lateinit var binding: ForumKotlinReplyPostActivityBinding

    val viewModel by viewModels<ReplyPostViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = "发表回复"
        binding = ForumKotlinReplyPostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.buttonBean = ButtonBean("回复",ButtonBean.Style.CONFIRM)
        val plateId = intent.getIntExtra("PlateID", 0)
        // getStringExtra may give null, and the later toString turns a missing name into the text
        // null.
        val plateName = intent.getStringExtra("PlateName")
        val subjectId = intent.getIntExtra("SubjectID", 0)
        val subjectTitle = intent.getStringExtra("SubjectTitle")
        // Local to initView and shared by two listeners: the input listener writes it and the
        // button listener reads it.
        var content = ""

        viewModel.replyData.observe(this) {
            binding.replyBean = it
        }

        viewModel.message.observe(this) {
            UiUtils.showToastSafe(this@ReplyPostActivity, it)
        }

        binding.multiLineInputWidget.setListener {
            val formData = viewModel.replyData.value as TopicSummary
            // Copies the current text from the TopicSummary form each time the input reports a
            // change, so the button sees the latest value.
            content = formData.content.value
        }

        binding.buttonWidget.setOnClickListener {
            if (content.isEmpty()) {
                showShortToast(getString(R.string.forum_kotlin_empty_content))
                return@setOnClickListener
            }

            viewModel.sendReply(content, plateId, plateName.toString(), subjectId, subjectTitle.toString(),this)
        }

        // A false status keeps the screen open, and any text from message is shown as a toast.
        viewModel.sendStatus.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
