/*
 * Renders one employee contact card in the assistant chat with an avatar, name, department, a tap
 * that opens the employee detail page, and a call button. onBind fills these from the session's
 * employees. The call button hands off to makeCall, which asks for the phone permission at runtime
 * before dialing.
 */
package com.valdavo.iofficemx.module.voicehelper.holders

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.makeramen.roundedimageview.RoundedImageView
import com.stfalcon.chatkit.messages.MessageHolders
import com.alibaba.android.arouter.launcher.ARouter
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.AvatarUtils
import app.util.UiUtils
import voice.VoiceSession

class UserItemViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<VoiceSession>(itemView) {
    private val avatarView: RoundedImageView = itemView.findViewById(R.id.ivAvatar)
    private val context: Context = itemView.context
    private val nameText: TextView = itemView.findViewById(R.id.tvName)
    private val departmentText: TextView = itemView.findViewById(R.id.tvDep)
    private val containerView: View? = itemView.findViewById(R.id.layout)
    private val callView: View? = itemView.findViewById(R.id.imCall)

    override fun onBind(message: VoiceSession) {
        super.onBind(message)
        // Every employee writes into the same views, so with several entries the card shows the
        // last one, and its listeners act on that one.
        message.employees?.forEach { e ->
            val avatarUrl = AvatarUtils.getAvatarUrl(
                NetworkCache.getInstance().getBaseUrl(context),
                e.id
            )
            UiUtils.loadAvatar(context, avatarView, avatarUrl, e.name)
            nameText.text = e.name
            // The department comes from the first position only; with none, the label is cleared
            // so a recycled view keeps no stale text.
            if (e.positions.isNotEmpty()) {
                departmentText.text = e.positions[0].departmentPath
            } else {
                departmentText.text = ""
            }
            containerView?.setOnClickListener {
                // Navigates by route path, passing the employee id as the int extra EmpId.
                ARouter.getInstance().build("/employee/detail")
                    .withInt("EmpId", e.id)
                    .navigation()
            }
            callView?.setOnClickListener {
                val mobile = e.mobile
                makeCall(mobile)
            }
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous employee's state.
            if(e.mobile.isNullOrEmpty()) {
                callView?.visibility = View.GONE
            } else {
                callView?.visibility = View.VISIBLE
            }

        }
    }

    /**
     * The view's context must be a FragmentActivity, or the cast throws ClassCastException. A
     * denial does nothing. A grant dials straight away through ACTION_CALL, and a
     * SecurityException there becomes a no-permission toast. The returned Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    private fun makeCall(mobile: String) {
        RxPermissions(context as FragmentActivity).request(Manifest.permission.CALL_PHONE)
            .subscribe { b ->
                if (b) {
                    try {
                        val intent = Intent(
                            Intent.ACTION_CALL, Uri.parse("tel:$mobile")
                        )
                        context.startActivity(intent)
                    } catch (se: SecurityException) {
                        UiUtils.showToastRes(context, R.string.no_permission)
                    }
                }
            }
    }

}
