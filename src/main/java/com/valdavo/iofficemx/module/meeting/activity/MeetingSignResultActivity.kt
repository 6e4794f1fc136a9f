/*
 * Shows the outcome of a meeting sign-in that arrives as a parcelable "model" extra. onCreate
 * picks a failure or success image from the status, then binds the model to the layout through
 * data binding. Tapping the card opens the meeting's detail screen and closes this one.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult

class MeetingSignResultActivity: BaseActivity() {
    var model = MeetingSignResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.meeting_sign_result)
        // If the extra is missing, the default MeetingSignResult is bound and no image is chosen
        // here.
        val extra = intent.getParcelableExtra<MeetingSignResult>("model")
        if (extra != null) {
            model = extra
            model.apply {
                // A status of -1 means the sign-in failed
                if (status == -1) {
                    imageResourceId = R.drawable.ic_qr_fail
                } else {
                    imageResourceId = R.drawable.ic_qr_success
                }
            }
        }
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_meeting_sign_result,
            DataBindingUtil.getDefaultComponent()
        )
        // Binding comes after imageResourceId is set, so the layout sees the chosen image when it
        // first binds.
        binding.setVariable(BR.item, model)

        findViewById<CardView>(R.id.cardView).setOnClickListener {
            openMeetingDetail(it)
        }
    }

    private fun openMeetingDetail(v: View) {
        startActivity(MeetingDetailActivity.createIntent(this, model.id))
        // Finishing keeps the back button from returning to this result screen.
        finish()
    }
}
