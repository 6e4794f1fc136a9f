/*
 * Lets a user write and publish a forum post into a chosen plate. The PlateID extra seeds
 * selectedId, a sticky PlateListBeanEvent supplies the plate list and default plate, and a
 * single-choice picker can switch plates. Each change is mirrored into the view model's
 * TopicDetail form and into plateId, plateName and selectedId. Input listeners copy the title and
 * content out of the form, and the button checks them and calls publishPost. A true loading value
 * ends the screen with RESULT_OK.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinPlatePublishedPostActivityBinding
import com.valdavo.iofficemx.module.forum_kotlin.event.PlateListBeanEvent
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPublishPost

import dagger.hilt.android.AndroidEntryPoint

import app.topic.TopicDetail
import app.util.UiUtils

import java.io.Serializable

@AndroidEntryPoint
class PlatePublishedPostActivity : Hilt_PlatePublishedPostActivity() {

    companion object {
        fun start(
            context: Activity,
            plateID: Int,
            categoryList: List<PlateListBean>
        ) {
            val intent = Intent(context, PlatePublishedPostActivity::class.java)
            intent.putExtra("PlateID", plateID)
            // The list is passed as Serializable, so its concrete type must be serializable; the
            // result comes back under request code 10.
            intent.putExtra("List", categoryList as Serializable)
            context.startActivityForResult(intent, 10)
        }
    }

    lateinit var binding: ForumKotlinPlatePublishedPostActivityBinding

    var plateId = 0
    var categoryList: List<PlateListBean> = arrayListOf()
    var plateName = ""

    var content = ""

    var topicTitle = ""

    val viewModel: ViewModelPublishPost by viewModels()

    /**
     * Picker options built from the delivered plate list; their isSelected flags are rewritten
     * after each pick.
     */
    private val choices = arrayListOf<ChoiceBean>()
    var selectedName = "否"
    var selectedId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = "帖子"
        binding = DataBindingUtil.setContentView(this, R.layout.forum_kotlin_plate_published_post_activity)
        initView()
        initIntentData()
    }

    /**
     * Runs after initView, but sticky events reach the observer once the activity is started, so
     * selectedId already holds PlateID when the plate lookup runs.
     */
    fun initIntentData() {
        selectedId = intent.getIntExtra("PlateID", 0)
        binding.button.setOnClickListener {
            // Content is checked before the title, so with both empty only the content prompt
            // shows.
            if (content.isEmpty()) {
                showShortToast("请输入内容")
                return@setOnClickListener
            }
            if (topicTitle.isEmpty()) {
                showShortToast("请选择标题")
                return@setOnClickListener
            }

            viewModel.publishPost(
                content,
                selectedId.toString(),
                plateName,
                topicTitle
            )
        }
    }

    fun initView() {
        binding.buttonBean = ButtonBean("发表主题",ButtonBean.Style.CONFIRM)
        viewModel.formData.observe(this) {
            binding.viewModel = it
        }
        viewModel.message.observe(this) {
            UiUtils.showToastSafe(this@PlatePublishedPostActivity, it)
        }

        viewModel.getLoadingData().observe(this) { isSuccess ->
            if (isSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        LiveEventBus.get("PlateListBeanEvent", PlateListBeanEvent::class.java)
            .observeSticky(this) {
                val list = it.categoryList
                // The plate the screen was opened from (PlateID), or else the first entry of the
                // delivered list, becomes the default plate, used both for the form and for publishing.
                val plate = list.firstOrNull { plate -> plate.iD == selectedId } ?: list[0]
                plateId = plate.iD
                plateName = plate.name
                selectedId = plateId

                val formData = viewModel.formData.value as TopicDetail
                formData.topicClassification.value = plateName
                // Reassigning the same TopicDetail object makes the form observer rebind, so the
                // shown classification updates.
                viewModel.formData.value = formData

                choices.addAll(list.map { child ->
                    ChoiceBean(child.iD, child.name, false)
                })
            }

        binding.clickListener = View.OnClickListener {
            // A fresh copy is handed to the picker, with plateId as the preselected entry and
            // request code 1 to match onActivityResult.
            val list = arrayListOf<ChoiceBean>()
            list.addAll(choices)
            startActivityForResult(
                FormSingleChoiceActivity.newIntent(
                    this,
                    "模块分类",
                    list,
                    plateId
                ),
                1
            )
        }

        binding.singleLineInput
            .setListener {
                val formData = viewModel.formData.value as TopicDetail
                // These fields are refreshed only by these listeners, and the submit check relies
                // on them.
                topicTitle = formData.topicTitle.value
            }

        binding.multiLineInput
            .setListener {
                val formData = viewModel.formData.value as TopicDetail
                content = formData.topicContent.value
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the choices extra decides the outcome; a missing intent or extra leaves the current
        // plate unchanged.
        if (requestCode == 1) {
            val choice = data?.getParcelableExtra<ChoiceBean>("choices")
            choice?.let {
                plateId = choice.id
                selectedName = choice.title
                choices.forEach {
                    // Only options whose id equals the picked one are marked selected.
                    it.isSelected = it.id == plateId
                }

                val detail = viewModel.formData.value as TopicDetail
                detail.topicClassification.value = selectedName
                viewModel.formData.value = detail

                plateName = selectedName
                selectedId = plateId
            }
        }
    }
}
