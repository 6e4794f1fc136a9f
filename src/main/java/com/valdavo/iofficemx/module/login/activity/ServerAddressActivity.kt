/*
 * Lets the user set the server base URL by typing it, picking a saved address, scanning a QR code
 * or choosing a QR image, and tests the connection before accepting it. The entry paths end in
 * setSectionAddress, checkAndConnect or both. checkAndConnect trims the input text, passes it to
 * ApiClient.setBaseUrl and subscribes a ServerTestCallback to SystemApi.testConnection. The input
 * and history lists are sections of one SectionedRecyclerViewAdapter, looked up by string key, so
 * the input section must be added before anything reads it. Picker and scanner results arrive in
 * onActivityResult by request code, and image decoding runs on a MainScope coroutine that
 * onDestroy cancels.
 */
package com.valdavo.iofficemx.module.login.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import common.QrCodeDecoder
import app.util.UriPathUtils
import app.flow.ui.FlowPageCallback
import app.marker.RuntimeMarker
import com.tbruyelle.rxpermissions2.RxPermissions
import picker.ImagePicker
import repository.ServerAddressRepository
import repository.TestAccountRepository
import app.api.SystemApi
import app.util.JsonUtils
import app.util.StringUtils
import app.util.UiUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.db.Preference
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.actionSheet.ActionSheetDialogFragment
import com.valdavo.iofficemx.databinding.ActivityServerAddressRvBinding
import app.home.adapter.ServerAddressHistoryAdapter
import app.home.adapter.ServerAddressInputAdapter
import com.valdavo.iofficemx.module.login.network.model.QrAddressModel
import com.uuzuche.lib_zxing.activity.CaptureActivity
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for choosing the server address. ServerTestCallback reads its injected repositories
 * directly, so they stay non-private.
 */
@RuntimeMarker
/**
 * 填写地址
 *
 */
@AndroidEntryPoint
class ServerAddressActivity : Hilt_ServerAddressActivity() {
    /**
     * Inflated in onCreate before initViews runs; any method that touches the views before that
     * would fail on an uninitialized lateinit.
     */
    private lateinit var viewBinder: ActivityServerAddressRvBinding

    @Inject
    lateinit var serverAddressRepository: ServerAddressRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var testAccountRepository: TestAccountRepository

    /**
     * Holds the "sectionAddress" input section and, only when saved addresses exist, the
     * "sectionHistory" section, in that order.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Cleared on the first window focus, so the saved selection is copied into the input once
     * rather than each time the screen regains focus.
     */
    private var pendingAddressSelect = true
    private var showScanMenu = false
    /**
     * Main-thread scope for QR decoding. onDestroy cancels it so that a decode finishing late does
     * not update a destroyed activity.
     */
    private val uiScope = MainScope()

    fun initViews() {
        title = "高级配置"
        // The input section is added before history so it sits at the top and exists before any
        // later getSection("sectionAddress") cast.
        addAddressSection()
        initHistory()
        viewBinder.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinder.recyclerView.adapter = sectionAdapter
        sectionAdapter.notifyDataSetChanged()
        // Save runs the same validation and connection test as a successful QR scan.
        viewBinder.btnSave.setOnClickListener { checkAndConnect() }
    }

    /**
     * On unparsable JSON it shows a toast and returns null, so callers need only a null check
     * before inspecting type.
     */
    fun parseQrAddress(value: String?): QrAddressModel? {
        return try {
            JsonUtils.fromJson(value, QrAddressModel::class.java)
        } catch (e: Exception) {
            showShortToast("请选择正确的二维码！")
            null
        }
    }

    fun addAddressSection() {
        val adapter = ServerAddressInputAdapter(this)
        sectionAdapter.addSection("sectionAddress", adapter)
    }

    fun initHistory() {
        // With no saved addresses no history section is added, leaving only the input.
        val array = serverAddressRepository.getAddresses()
        if (!array.isEmpty()) {
            val adapter = ServerAddressHistoryAdapter(this, array)
            // Selection is exclusive: every entry is cleared before the clicked one is flagged.
            // With three entries and a click at position 2, only array[2] stays selected. The
            // address is copied into the input but is not tested until save.
            adapter.setOnItemClickListener { _, position ->
                for (addr in array) {
                    addr.isSelected = false
                }
                array[position].isSelected = true
                val value: String = array[position].address
                setSectionAddress(value)
            }
            sectionAdapter.addSection("sectionHistory", adapter)
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //识别相册二维码结果
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            data?.data?.let {
                val qrUrl = UriPathUtils.getPathFromUri(this, it)
                if (qrUrl == null) {
                    showShortToast("路径获取失败")
                    return
                }
                decodeQrFromPath(qrUrl)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            //识别扫码结果
            val scanResult = data?.getStringExtra("result_string")
            // The scanner returns the raw QR text, and only JSON with type 0 is accepted. For
            // example, address "host" with port 8080 becomes "host:8080" and is tested
            // immediately.
            scanResult?.let {
                val model: QrAddressModel? = parseQrAddress(scanResult)
                if (model != null) {
                    if (model.type == 0) {
                        setSectionAddress("${model.address}:${model.port}")
                        checkAndConnect()
                    } else {
                        showShortToast("请选择正确地址！")
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 30) {
            //识别相册二维码结果
            var result: MutableList<String>? = null
            if (data != null) {
                result = data.getStringArrayListExtra("select_result")
            }
            // Only the first selected image is decoded; a missing or empty list is ignored.
            if (result != null && !result.isEmpty()) {
                val qrUrl = result.first()
                decodeQrFromPath(qrUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = ActivityServerAddressRvBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        initViews()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no coroutine resumes into the activity during
        // teardown.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The options menu, and with it the scan action, is inflated only while showScanMenu is
        // true.
        if (showScanMenu)
            menuInflater.inflate(R.menu.menu_server_address, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scan) {
            val items = ArrayList<String>()
            items.add("扫码")
            items.add("选择图片")
            val dialog = ActionSheetDialogFragment.newInstance("请选择操作", items)
            // Choices are matched by label text, so the items list and these comparisons must
            // change together.
            dialog.setOnItemClickListener { position: Int ->
                if (items.get(position) == "扫码") {
                    startScanWithPermission()
                }
                if (items.get(position) == "选择图片") {
                    startImagePick()
                }
            }
            dialog.show(supportFragmentManager, "ActionSheetDialogFragment")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs once. If several saved addresses are flagged selected, the last one in the list
        // wins; if none is flagged, the input is set to an empty string.
        if (hasFocus && pendingAddressSelect) {
            pendingAddressSelect = false
            var value = ""
            for (addr in serverAddressRepository.getAddresses()) {
                if (addr.isSelected) {
                    value = addr.address

                }
            }
            (sectionAdapter.getSection("sectionAddress") as ServerAddressInputAdapter).setText(
                value)


        }
    }

    /**
     * Decoding runs on the IO dispatcher and any exception becomes an empty string, so a failed
     * decode and an image without a QR code end in the same toast. The progress dialog is
     * dismissed on the main thread before the result is checked.
     */
    fun decodeQrFromPath(path: String) {
        var value = ""
        showProgressDialog()
        val mainScope = uiScope
        mainScope.launch {
            value = withContext(Dispatchers.IO) {
                try {
                    QrCodeDecoder.decode(path)
                } catch (e: Exception) {
                    ""
                }
            }
            dismissProgressDialog()
            if (value.length == 0) {
                showShortToast("请选择正确地址！")
                return@launch
            }
            val model: QrAddressModel? = parseQrAddress(value)
            // Beyond parse failures, only type 0 codes carry a server address; every other type is
            // rejected.
            if (model == null || model.type != 0) {
                showShortToast("请选择正确地址！")
                return@launch
            }
            setSectionAddress("${model.address}:${model.port}")
            checkAndConnect()
        }
    }

    fun resetBjca() {
        // Each assignment goes through the Preference delegate for that key and overwrites the
        // stored value with an empty string. ServerTestCallback calls this after a successful
        // test.
        var cossMsspId by Preference(this, "CossMsspId", "")
        cossMsspId = ""
        var cossCert by Preference(this, "CossCert", "")
        cossCert = ""
    }

    fun resetZhLnca() {
        var cossCert by Preference(this, "CossZHCert", "")
        cossCert = ""
    }

    /**
     * Reads the input again instead of taking a parameter, so it tests whatever checkAndConnect
     * just passed to setBaseUrl. On success the callback, not this method, persists the URL.
     */
    fun sendRequest() {
        val sectionAddress =
            sectionAdapter.getSection("sectionAddress") as ServerAddressInputAdapter
        val url = sectionAddress.getText().trim()
        val observable =
            SystemApi.testConnection(this@ServerAddressActivity, url)
        val observer = ServerTestCallback(this@ServerAddressActivity, url)
        observable.subscribe(observer)
    }

    /**
     * 点击保存时，判断地址合法性
     *
     */
    fun checkAndConnect() {
        val sectionAddress =
            sectionAdapter.getSection("sectionAddress") as ServerAddressInputAdapter
        val url = sectionAddress.getText().trim()
        // Blank or whitespace-only input stops here after trimming, before any network work.
        if (StringUtils.isEmpty(url)) {
            UiUtils.showToastRes(this, R.string.login_toast_input_server_address)
        } else {
            try {
                // An exception from setBaseUrl or from building the request is reported as a bad
                // URL format, and no request is sent.
                ApiClient.setBaseUrl(this, url)
                sendRequest()
            } catch (e: Exception) {
                showShortToast(R.string.login_toast_wrong_url_format)
            }
        }
    }

    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun startImagePick() {
        // Both camera and storage must already be granted to skip the explanation dialog. If
        // either is missing, both are requested again.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ConfirmDialogBuilder(this)
                .setMessage("请允许iOffice MX使用您的相机、读取存储权限，该权限用于选取图片，扫描二维码等，将访问您本设备上摄像头、存储空间。")
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        //申请相机及读取存储权限
                        val observable =
                            RxPermissions(this@ServerAddressActivity).request(
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        // RxPermissions emits true only when every requested permission is
                        // granted; a denial does nothing.
                        observable
                            .subscribe { granted ->
                                if (granted) {
                                    // Request code 30 routes the chosen image list back to the
                                    // matching branch of onActivityResult.
                                    ImagePicker.picker().showCamera(true).build().pick(this@ServerAddressActivity, 30)
                                }
                            }
                    }
                })
                .show()
        } else {
            ImagePicker.picker().showCamera(true).build().pick(this, 30)
        }
    }

    fun setSectionAddress(value: String) {
        (sectionAdapter.getSection("sectionAddress") as ServerAddressInputAdapter).setText(
            value)
        // Rebinding the whole adapter makes the input section show the new text.
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * 启动扫码页
     * 同时检查权限
     *
     */
    fun startScanWithPermission() //判断是否有手机拍照权限
    {
        // Without camera permission the user first sees an explanation dialog, and the scanner
        // opens only after the user confirms and grants. The scan result comes back with request
        // code 20.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ConfirmDialogBuilder(this)
                .setMessage("请允许iOffice MX使用您的摄像头权限，该权限用于拍摄图片，扫描二维码等，将访问您本设备上摄像头。")
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        val observable = RxPermissions(this@ServerAddressActivity).request(
                            Manifest.permission.CAMERA
                        )
                        observable
                            .subscribe { granted ->
                                if (granted) {
                                    val intent =
                                        Intent(this@ServerAddressActivity, CaptureActivity::class.java)
                                    startActivityForResult(intent, 20)
                                }
                            }
                    }
                })
                .show()
        } else {
            val intent = Intent(this, CaptureActivity::class.java)
            startActivityForResult(intent, 20)
        }
    }

    companion object
}
