/*
 * Collects reminder options for one FlowUrgeBody passed in through the launching Intent and
 * submits it. start puts the body under "flowUrgeBody", and the lazy body reads it back from that
 * key. The email and SMS rows open a bottom sheet that switches their bean between "关闭" and "开启".
 * Submitting copies the three row values into an UrgeType on the body, together with the remark,
 * and sends the body. The screen closes only when the result status is 2000.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.flow.api.FlowApi
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.module.flow.bean.FlowUrgeBody
import com.valdavo.iofficemx.module.flow.databinding.FlowUrgeActivityBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.network.ProgressObserver

class FlowUrgeActivity : BaseActivity() {

    private lateinit var binding: FlowUrgeActivityBinding

    /**
     * This is null when the extra is missing or is not a FlowUrgeBody; submitUrge then does
     * nothing.
     */
    private val body by lazy { intent?.getSerializableExtra("flowUrgeBody") as? FlowUrgeBody }

    /**
     * No click listener is attached to this row here, so its value stays "开启" unless the bound
     * view changes it.
     */
    private val remindBean by lazy {
        FormFieldItem("桌面消息通知", "开启").also { it.clearIconRes() }
    }

    private val emailBean by lazy {
        FormFieldItem("邮件通知", "关闭")
    }

    private val smsBean by lazy {
        FormFieldItem("短信通知", "关闭")
    }

    private val remarkBean by lazy {
        FooterFieldItem("意见", "请帮忙尽快处理一下这个审批，谢谢！")
    }

    private val btnBean by lazy {
        ButtonBean("提交", ButtonBean.Style.CONFIRM)
    }

    /**
     * This provider gives bindToLifecycle in submitUrge its lifecycle, so the request subscription
     * is tied to this activity.
     */
    private val lifecycleSubject = AndroidLifecycle.createLifecycleProvider(this)

    companion object {
        // The extra key must match the one the lazy body reads.
        fun start(context: Context, body: FlowUrgeBody) {
            val intent = Intent(context, FlowUrgeActivity::class.java)
            intent.putExtra("flowUrgeBody", body)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlowUrgeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("流程催办")
        binding.kvRemind.bean = remindBean
        binding.kvEmail.bean = emailBean
        binding.kvSMS.bean = smsBean
        binding.inputRemark.bean = remarkBean
        binding.btnConfirm.bean = btnBean
        binding.kvEmail.setOnClickListener { onEmailClick(it) }
        binding.kvSMS.setOnClickListener { onSmsClick(it) }
        binding.btnConfirm.setOnClickListener { onSubmitClick(it) }
    }

    private fun onEmailClick(v: View) {
        val optionItems: List<String> = listOf("关闭", "开启")
        // Any value other than exactly "关闭" preselects index 1 ("开启").
        val defaultSelectedIndex = when (emailBean.value) {
            "关闭" -> 0
            else -> 1
        }
        val fragment = NormalBottomSheetFragment.newInstance(optionItems, defaultSelectedIndex, "邮件通知")
        fragment.show(supportFragmentManager, "emailDialog")
        // The index is taken from optionItems. The bean is then reassigned to the row so the view
        // receives the new value.
        fragment.setOnItemSelectedListener { index ->
            emailBean.value = optionItems[index]
            binding.kvEmail.bean = emailBean
            fragment.dismiss()
        }
    }

    private fun onSmsClick(v: View) {
        val optionItems: List<String> = listOf("关闭", "开启")
        val defaultSelectedIndex = when (smsBean.value) {
            "关闭" -> 0
            else -> 1
        }
        val fragment = NormalBottomSheetFragment.newInstance(optionItems, defaultSelectedIndex, "短信通知")
        fragment.show(supportFragmentManager, "smsDialog")
        fragment.setOnItemSelectedListener { index ->
            smsBean.value = optionItems[index]
            binding.kvSMS.bean = smsBean
            fragment.dismiss()
        }
    }

    private fun onSubmitClick(v: View) {
        submitUrge()
    }

    private fun submitUrge() {
        body?.let {
            val urgeType = FlowUrgeBody.UrgeType()
            // Each flag is true only for an exact "开启". For example, an email value of "关闭" gives
            // email = false.
            urgeType.remind = remindBean.value == "开启"
            urgeType.email = emailBean.value == "开启"
            urgeType.sms = smsBean.value == "开启"
            // The body from the Intent is changed in place, so a retry after a failed submit sends
            // the same object with the current values.
            it.urgeType = urgeType
            it.remark = remarkBean.value
            // The API receives a list holding just this one body.
            FlowApi.urgeFlows(this, listOf(it))
                .compose(lifecycleSubject.bindToLifecycle())
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(result: OperationResult) {
                        // On 2000 the message is shown and the screen finishes. Any other status
                        // shows the message and leaves the form open so it can be resent.
                        if (result.status == 2000) {
                            showShortToast(result.message)
                            this@FlowUrgeActivity.finish()
                        } else {
                            showShortToast(result.message)
                        }
                    }

                    override fun onError(e: ApiException) {
                        // The base observer's handling runs first, then the error text is shown as
                        // a toast.
                        super.onError(e)
                        showShortToast(e.toString())
                    }
                })
        }
    }

}
