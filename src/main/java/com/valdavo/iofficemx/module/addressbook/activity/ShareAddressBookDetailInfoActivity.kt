/*
 * Shows one shared-address-book contact. onCreate reads the user id, name and full-info flag that
 * start writes into the intent. It binds the flag as editable and the name as the title, then asks
 * the view model to load the detail. Each detail the LiveData emits is bound to the layout, and
 * phone rows are wired to dial after the CALL_PHONE permission is granted.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.util.UiUtils
import app.util.nullToEmpty
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookBookDetailInfoActivityBinding
import com.valdavo.iofficemx.module.addressbook.viewmodel.CategoryAndShareUserViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 共享通讯录信息详情界面
 */
class ShareAddressBookDetailInfoActivity : BaseActivity() {
    /**
     * Stays 0 when the USER_ID extra is absent, and is still passed to loadShareDetail.
     */
    private var userId = 0
    private var infoName: String = ""
    var isShowFullInfo: Boolean = false
    val viewModel by viewModels<CategoryAndShareUserViewModel>()
    private lateinit var binding: AddressbookBookDetailInfoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.addressbook_book_detail_info_activity
        )
        userId = intent.getIntExtra("USER_ID", 0)
        infoName = intent.getStringExtra("INFO_NAME").nullToEmpty()
        isShowFullInfo = intent.getBooleanExtra("isShowFullInfo", false)

        binding.editable = isShowFullInfo
        title = infoName

        observeViewModel()
    }

    private fun observeViewModel() {
        // The load is requested before the observers attach. LiveData delivers its latest value to
        // an observer once it becomes active, so the result is not lost.
        viewModel.loadShareDetail(this, userId)
        viewModel.getToastMessage().observe(this) { toastMessage ->
            UiUtils.showToastSafe(this, toastMessage)
        }

        viewModel.getShareDetail().observe(this) { detail ->
            binding.bookDetail = detail
            // Runs again for every emitted detail. setOnClickListener replaces any earlier
            // listener, and the value is read when the row is clicked, not when the listener is
            // set.
            setPhoneClickListeners(binding.root as ViewGroup)
        }
    }

    // Makes every phone field in the view tree dial its number on click
    private fun setPhoneClickListeners(viewGroup: ViewGroup) {
        // Descends only into ViewGroups that are not a KeyValueWidget, so a widget's own children
        // are never scanned.
        val count = viewGroup.childCount
        for (i in 0 until count) {
            val widget = viewGroup.getChildAt(i)
            if (widget is KeyValueWidget) {
                // Matches the key by substring against a fixed label.
                if (widget.key.contains("电话")) {
                    widget.setOnClickListener {
                        // A row with an empty value does nothing when clicked.
                        if (widget.value.isNotEmpty()) {
                            requestCall(widget.value)
                        }
                    }
                }
            } else if (widget is ViewGroup) {
                setPhoneClickListeners(widget)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCall(phoneNumber: String) {
        // Permission is asked at click time, and a denial does nothing. The subscription result is
        // dropped, which is why the lint check is suppressed.
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe { granted ->
                if (granted) {
                    try {
                        // ACTION_CALL dials directly and needs CALL_PHONE. A SecurityException is
                        // caught and shown as a toast.
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
                    } catch (exp: SecurityException) {
                        showShortToast(R.string.no_permission)
                    }
                }
            }
    }

    companion object {
        /**
         * Writes the three extras onCreate reads, and the keys must match there.
         */
        fun start(context: Activity, userId: Int, name: String, showFullInfo: Boolean) {
            val intent = Intent(context, ShareAddressBookDetailInfoActivity::class.java)
            intent.putExtra("USER_ID", userId)
            intent.putExtra("INFO_NAME", name)
            intent.putExtra("isShowFullInfo", showFullInfo)
            context.startActivity(intent)
        }
    }
}
