/*
 * Shows the settings screen: a user card with avatar, name and first position, and a sectioned
 * list. Its entries open wage, security, text size, cache clearing, version update and about
 * pages. initView builds the sections and binds the logout button. loadData fills in the avatar
 * and user fields, and each section's click listener dispatches on the tapped item's icon
 * resource. Updates go from a storage permission check to installUpdate, and a picked avatar goes
 * from the picker (code 2) through cropping to upload. The updateInfo field carries a pending
 * update from UpdatePromptObserver to the permission callback.
 */
package com.valdavo.iofficemx.module.login.fragment

import app.home.adapter.SettingSection
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AttachmentApi
import app.api.LoginApi
import app.api.SystemApi
import app.api.UserPrivilegeService
import app.attachment.AttachmentSection
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.setting.activity.TextSizeActivity
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.service.PictureService
import com.valdavo.iofficemx.databinding.FragmentSettingBinding
import com.valdavo.iofficemx.module.login.activity.DesktopActivity
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.iofficemx.network.model.setting.UpdateInfo
import com.valdavo.iofficemx.service.DownloadService
import com.makeramen.roundedimageview.RoundedImageView
import com.valdavo.gallery.library.MultiImageSelectorActivity
import com.squareup.picasso.Picasso
import app.crypto.CryptoUtil
import dagger.hilt.android.AndroidEntryPoint
import app.flow.ui.FlowPageCallback
import app.common.AppHelper
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.message.SlotItem
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import com.tbruyelle.rxpermissions2.RxPermissions
import repository.AttachmentRepository
import setting.SettingRepository
import app.update.AppUpdateObserver
import app.util.ActivityChecks
import app.util.AppPreferences
import app.util.AvatarUtils
import app.util.FileDeleter
import app.util.FileIntentUtils
import app.util.UiUtils
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    /**
     * Per-user settings keyed by user name; the wage checks read it and LogoutObserver deletes the
     * current user's entries.
     */
    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Supplies the signed-in user (approver) and the title used as avatar base URL; LogoutObserver
     * also reads it through this fragment.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Every record in it is deleted when the cache is cleared.
     */
    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    /**
     * Assigned in onCreateView; because it is lateinit, initView and anything else using it must
     * run after that.
     */
    private lateinit var binding: FragmentSettingBinding

    /**
     * One adapter per fragment instance; buildSections empties it before adding, so a rebuild does
     * not duplicate sections.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Keeps the same sections that were added to sectionAdapter, so markUpdateDot can walk their
     * items to find the update row.
     */
    private val sections = ArrayList<SettingSection>()
    /**
     * Holds the update found while storage permission was missing; onRequestPermissionsResult
     * reads it to start the download.
     */
    private var updateInfo: UpdateInfo? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_setting

    override fun initView() {
        buildSections()
        setupRecycler()
        binding.sectionSecurityOut.setOnClickListener { onLogoutButtonClick(it) }
    }

    /**
     * refreshUserInfo loads the avatar image, then loadUserInfo wires the card and avatar clicks
     * and fills in the name and position.
     */
    override fun loadData() {
        refreshUserInfo()
        loadUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for the fragment to receive options menu callbacks such as
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        // 加载头像
        if (ActivityChecks.isValid(activity)) {
            // Only drops Picasso's cached copy of the avatar URL, so the later load fetches the
            // image again instead of showing a stale one.
            loadAvatar()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    // ========== UI 构建 ==========

    /** 构建设置菜单分组 */
    private fun buildSections() {
        // Both lists are emptied first so a repeated call replaces the sections instead of
        // appending a second set.
        sections.clear()
        sectionAdapter.removeAllSections()
        // 判定员工薪资是否开放
        val profiles: List<SysProfile>? = activity?.intent?.getParcelableArrayListExtra<SysProfile>(
            DesktopActivity.INTENT_SYSTEM_PROFILES
        )
        // The wage entry shows only when the intent's profiles contain mode MoaModelSwitch, item
        // Wage and value exactly "true"; a missing intent, list or profile hides it.
        val profile = profiles?.firstOrNull { it.mode == "MoaModelSwitch" && it.item == "Wage" }
        if (profile?.value == "true") {
            val items = ArrayList<SlotItem>()
            items.add(SlotItem(R.drawable.ic_svg_setting_wage, R.string.setting_label_section_wages))
            val wageSection = SettingSection(context, items)
            wageSection.setOnItemClickListener { b -> onWageItemClick(b) }
            sections.add(wageSection)
        }

        // 安全设置
        if ("distribute" != "clienta"
            && "distribute" != "clientb"
            && "distribute" != "clientc"
        ) {
            val items = ArrayList<SlotItem>()
            items.add(SlotItem(R.drawable.ic_svg_setting_security, R.string.setting_label_section_security))
            val securitySection = SettingSection(context, items)
            securitySection.setOnItemClickListener { b -> onSecurityItemClick(b) }
            sections.add(securitySection)
        }

        // 字体大小
        run {
            val items = ArrayList<SlotItem>()
            items.add(SlotItem(R.drawable.ic_svg_setting_text_size, R.string.setting_textSize))
            val textSizeSection = SettingSection(context, items)
            textSizeSection.setOnItemClickListener { b -> onTextSizeItemClick(b) }
            sections.add(textSizeSection)
        }

        // 清除缓存
        run {
            val items = ArrayList<SlotItem>()
            items.add(SlotItem(R.drawable.ic_svg_setting_clear_cache, R.string.setting_label_section_clear_cache))
            val clearCacheSection = SettingSection(context, items)
            clearCacheSection.setOnItemClickListener { b -> onClearCacheItemClick(b) }
            sections.add(clearCacheSection)
        }

        // 版本更新+关于
        run {
            val items = ArrayList<SlotItem>()
            // getUpdateDotResId returns the red dot drawable when the cached update info names a
            // newer version, else 0; markUpdateDot later sets the same drawable through tag after
            // a live check.
            items.add(
                SlotItem(
                    R.drawable.ic_svg_setting_update, R.string.setting_label_section_version_update, getUpdateDotResId()
                )
            )
            items.add(
                SlotItem(
                    R.drawable.ic_svg_setting_about, R.string.setting_label_section_about, R.drawable.ic_svg_arrow_right_gray_22dp
                )
            )
            val updateSection = SettingSection(context, items)
            updateSection.setOnItemClickListener { b -> onUpdateAboutItemClick(b) }
            sections.add(updateSection)
        }

        // Sections go to the adapter in list order, which fixes the on-screen order: wage,
        // security, text size, clear cache, update/about.
        for (section in sections) {
            sectionAdapter.addSection(section)
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = sectionAdapter
    }

    // ========== 数据加载 ==========

    /**
     * 个人信息
     */
    private fun loadUserInfo() {
        requireView().findViewById<CardView>(R.id.userInfoCardView)
            .setOnClickListener { onUserInfoClick(it) }
        // the picked image comes back with request code 2, to be cropped and uploaded
        requireView().findViewById<RoundedImageView>(R.id.ivAvatar).setOnClickListener {
            // max_select_count 1 limits the picker to a single image, and onActivityResult uses
            // only the first returned path.
            startActivityForResult(Intent(context, MultiImageSelectorActivity::class.java).putExtra("max_select_count", 1), 2)
        }

        val userInfo = loginInfoRepository.approver
        // An id above 0 means the repository already holds the user; otherwise the employee is
        // fetched from the server.
        if (userInfo.id > 0) {
            requireView().findViewById<TextView>(R.id.tvName).text = userInfo.name
            // Only the first position is shown; with none, the two position views keep whatever
            // text the layout gives them.
            if (userInfo.positions.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvPosition).text = userInfo.positions[0].job
                requireView().findViewById<TextView>(R.id.tvPositionPath).text = userInfo.positions[0].organizeFullName
            }
            return
        }

        // 由于LoginInfoRepository取不到数据，则主动调用获取用户信息的接口
        context?.let {
            UserPrivilegeService.getCurrentEmployee(it)
                .subscribe(object : AuthAwareObserver<Employee>(activity) {
                    override fun onNext(response: Employee) {
                        // The response can arrive after the view is destroyed; returning here
                        // keeps requireView from throwing.
                        if (view == null) return
                        requireView().findViewById<TextView>(R.id.tvName).text = response.name
                        if (response.positions.isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvPosition).text =
                                response.positions[0].job
                            requireView().findViewById<TextView>(R.id.tvPositionPath).text =
                                response.positions[0].organizeFullName
                        }
                    }
                })
        }
    }

    private fun loadAvatar() {
        // The URL is built from the repository title and user id; refreshUserInfo builds its URL
        // from NetworkCache, so invalidation hits only when both give the same URL.
        val baseUrl = loginInfoRepository.title
        val userId = loginInfoRepository.approver.id
        Picasso.with(activity).invalidate(AvatarUtils.getAvatarUrl(baseUrl, userId))
    }

    /**
     * @return true: 启用员工薪资v3
     */
    private val isWageV3Enabled: Boolean
        get() {
            val employee = loginInfoRepository.approver
            // A missing setting or empty value counts as disabled; only the exact string "true"
            // enables wage v3.
            val setting = settingRepository.getSetting(employee.userName, "MoaSetting", "CfShWage")
            if (setting == null || TextUtils.isEmpty(setting.value)) return false
            return "true" == setting.value
        }

    /**
     * @return true: 启用员工薪资v2
     */
    private val isGxFyWageEnabled: Boolean
        get() {
            val employee = loginInfoRepository.approver
            // Same rule as isWageV3Enabled, but for the GxFyWage key.
            val setting = settingRepository.getSetting(employee.userName, "MoaSetting", "GxFyWage")
            if (setting == null || TextUtils.isEmpty(setting.value)) return false
            return "true" == setting.value
        }

    // ========== 右上角点击事件, 退出登录 ==========

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // 不创建菜单项
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item id 1 logs out, yet super's result is still returned rather than true.
        if (item.itemId == 1) logout()
        return super.onOptionsItemSelected(item)
    }

    // ========== 事件回调 ==========

    private fun onWageItemClick(b: SlotItem) {
        // Each listener receives the tapped SlotItem and tells entries apart by icon resource.
        // Here v2 (GxFyWage) wins when both flags are true, and neither flag gives the default
        // wage page.
        if (b.iconRes == R.drawable.ic_svg_setting_wage) {
            if (isGxFyWageEnabled) {
                ARouter.getInstance().build("/wage/v2/index").navigation()
            } else if (isWageV3Enabled) {
                ARouter.getInstance().build("/wage/v3/index").navigation()
            } else {
                ARouter.getInstance().build("/wage/index").navigation()
            }
        }
    }

    private fun onSecurityItemClick(b: SlotItem) {
        if (b.iconRes == R.drawable.ic_svg_setting_security) {
            ARouter.getInstance().build("/setting/security").navigation()
        }
    }

    private fun onTextSizeItemClick(b: SlotItem) {
        if (b.iconRes == R.drawable.ic_svg_setting_text_size) {
            startActivity(Intent(context, TextSizeActivity::class.java))
        }
    }

    private fun onClearCacheItemClick(b: SlotItem) {
        if (b.iconRes == R.drawable.ic_svg_setting_clear_cache) {
            clearCache()
        }
    }

    private fun onUpdateAboutItemClick(b: SlotItem) {
        // The update row passes through the storage permission check before installUpdate; the
        // about row navigates directly.
        if (b.iconRes == R.drawable.ic_svg_setting_update) {
            requestStoragePermission()
        } else if (b.iconRes == R.drawable.ic_svg_setting_about) {
            ARouter.getInstance().build("/setting/about").navigation()
        }
    }

    private fun onUserInfoClick(view: View) {
        openEmployeeDetail()
    }

    private fun onLogoutButtonClick(view: View) {
        logout()
    }

    // ========== 下面都是一些实现的方法 ==========

    fun installUpdate() {
        // With no newer version cached, it asks the server and lets UpdatePromptObserver handle
        // the reply. Because forceCheck is true, a reply with no update still produces a toast.
        if (getUpdateDotResId() <= 0) {
            val observable = SystemApi.getUpdateInfo(requireActivity(), 3)
            val observer = UpdatePromptObserver(requireActivity(), true, true)
            observable.subscribe(observer)
            return
        }

        // 发现了新版本
        val info = AppPreferences.getInstance(activity).latestUpdateInfo
        // A null file name becomes empty before it is appended to the download directory.
        val versionFilename = info.fileName ?: ""
        val fullPath = AvatarUtils.getDownloadPath(requireContext()) + versionFilename
        val file = File(fullPath)
        // A package already on disk is opened directly. The return follows whether or not an
        // intent was built, so the download is skipped either way.
        if (file.exists()) {
            // 版本安装文件已下载完成，直接采用文件打开
            try {
                val intent = FileIntentUtils.getOpenFileIntent(context, file)
                if (intent != null) {
                    context?.startActivity(intent)
                }
                return
            } catch (e1: FileNotFoundException) {
                // Only a FileNotFoundException while building the intent falls through to fetching
                // the package again.
                e1.printStackTrace()
            }
        }
        val sha256hash = info.hashCode ?: ""
        val url = info.fileUrl ?: ""
        val size = info.fileSize
        // Wraps the package as an attachment with id 0 and type VersionUpdate so the shared
        // attachment opener can handle it.
        val att = IoFileAtt(0, versionFilename, size, "", sha256hash, "VersionUpdate", url, null)
        openAttachment(att)
    }

    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        // If write permission is already granted it goes straight to installUpdate. Otherwise it
        // explains why and requests only after the user confirms.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            val msg = "请允许iOffice MX使用您的存储权限，该权限用于存储应用更新数据等，将访问您本设备上存储空间。"
            ConfirmDialogBuilder(requireActivity()).setMessage(msg).setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    // RxPermissions emits true only when every requested permission is granted; a
                    // denial silently does nothing.
                    RxPermissions(requireActivity()).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                    ).subscribe { granted: Boolean ->
                        if (granted) {
                            installUpdate()
                        }
                    }
                }
            }).show()
            return
        }
        installUpdate()
    }

    fun clearCache() {
        val context: Context? = context
        if (context != null) {
            val dialog = AppHelper.createProgressDialog(context, "正在删除文件......", false)
            dialog.show()

            // 异步删除文件
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    // Any exception stops the remaining deletions but is only printed, and the
                    // success toast is still shown afterwards.
                    try {
                        val picService = ARouter.getInstance().navigation(PictureService::class.java)
                        picService?.openAlbum(context)
                        FileDeleter.clearDir(AvatarUtils.getTempPath(requireContext()))
                        FileDeleter.clearDir(AvatarUtils.getAttachmentPath(requireContext()))
                        FileDeleter.clearDir(AvatarUtils.getDownloadPath(requireContext()))

                        val fileApkPath = AvatarUtils.getApkPath(requireContext())
                        FileDeleter.clearDir(fileApkPath)
                        FileDeleter.deleteDir(requireContext().cacheDir?.absolutePath)
                        FileDeleter.deleteDir(requireContext().externalCacheDir?.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val picService = ARouter.getInstance().navigation(PictureService::class.java)
                picService?.openCamera(context)

                // Runs back on Main after the IO block, so the attachment records are removed only
                // after the file deletion attempt.
                attachmentRepository.deleteAll()
                dialog.dismiss()
                showShortToast(R.string.operation_success)
            }
        }
    }

    /**
     * @return 如果检测到新版本了，则返回一个红点资源；
     * 否则返回0，表示没有红点。
     */
    private fun getUpdateDotResId(): Int {
        return if (hasNewVersion()) R.drawable.shape_red_dot_12dp else 0
    }

    private fun hasNewVersion(): Boolean {
        // Compares the cached latest version with the installed version name. Equal strings mean
        // no update. Otherwise the remote version counts as newer only when maxVersion returns it;
        // for example, local 2.1.0 and remote 2.3.0 give true if maxVersion picks 2.3.0.
        val info = AppPreferences.getInstance(activity).latestUpdateInfo
        val versionRemote = info.latestVersion
        val versionLocal = FileIntentUtils.getVersionName(activity)
        if (versionRemote == versionLocal) return false
        val maxVersion = FileIntentUtils.maxVersion(versionLocal, versionRemote)
        return maxVersion == versionRemote
    }

    private fun refreshUserInfo() {
        loginInfoRepository.title
        // The base URL comes from NetworkCache here, and the user's name is passed along with the
        // URL to UiUtils.loadAvatar.
        val baseUrl = NetworkCache.getInstance().getBaseUrl(requireActivity())
        val avatarUrl = AvatarUtils.getAvatarUrl(baseUrl, loginInfoRepository.approver.id)
        UiUtils.loadAvatar(
            activity, requireView().findViewById<RoundedImageView>(R.id.ivAvatar),
            avatarUrl, loginInfoRepository.approver.name
        )
    }

    private fun logout() {
        val context: Context? = context
        // Without an attached context nothing happens; on success LogoutObserver does the cleanup
        // and navigation.
        if (context != null) {
            val observable = LoginApi.logout(context)
            // The fragment itself is passed so the observer can reach its repositories.
            val observer = LogoutObserver(context, this)
            observable.subscribe(observer)
        }
    }

    private fun openEmployeeDetail() {
        val id = loginInfoRepository.approver.id
        // The employee detail page receives the current user's id under the EmpId key.
        ARouter.getInstance().build("/employee/detail").withInt("EmpId", id).navigation()
    }

    private fun openAttachment(att: IoFileAtt) {
        AttachmentSection.openFile(requireActivity(), att, this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun markUpdateDot() {
        // Stops at the first update row. The tag change is followed by a full notifyDataSetChanged
        // because the changed position is not tracked.
        for (section in sections) {
            for (data in section.items) {
                if (data.iconRes == R.drawable.ic_svg_setting_update) {
                    // 为“版本更新”添加版本检测的红点
                    data.tag = R.drawable.shape_red_dot_12dp
                    sectionAdapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * As an inner class it writes the fragment's updateInfo and calls the fragment's
     * requestPermissions and showShortToast.
     */
    private inner class UpdatePromptObserver(
        context: Context, showLoading: Boolean, private val forceCheck: Boolean
    ) : AppUpdateObserver(context, showLoading) {
        override fun isUpdateAllowed(info: UpdateInfo): Boolean {
            // Without write permission it stores the info, requests with code 1 and returns false;
            // the download then starts from onRequestPermissionsResult.
            val allowed = FileIntentUtils.hasPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (!allowed) {
                updateInfo = info
                requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                return false
            }
            return true
        }

        /**
         * Builds the same VersionUpdate attachment as installUpdate from the reported info, and
         * the path argument goes unused.
         */
        override fun startDownload(info: UpdateInfo, path: String) {
            val hash = info.hashCode ?: ""
            val url = info.fileUrl ?: ""
            val fileName = info.fileName ?: ""
            val size = info.fileSize
            val att = IoFileAtt(0, fileName, size, "", hash, "VersionUpdate", url, null)
            openAttachment(att)
        }

        override fun onNext(o: UpdateInfo) {
            super.onNext(o)
            val updateInfo = o as UpdateInfo
            // status 1 means an update is available, so the red dot is added. Any other status
            // shows the up-to-date toast only when forceCheck is true.
            if (updateInfo.status == 1) {
                markUpdateDot()
            } else if (forceCheck) {
                showShortToast(R.string.toast_version_not_need_to_update)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Three request codes are handled: 2 returns picked images, REQUEST_CODE_CORP returns the
        // cropped file, and 3 returns a scan result with result_type and result_string.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing result list becomes empty, so a pick with no images does nothing.
                val mSelectList = intent?.getStringArrayListExtra("select_result") ?: ArrayList()
                // 图片裁剪
                if (mSelectList.size > 0) {
                    val router = ARouter.getInstance().build("/widget_picture/corp")
                        .withString("SourceFilePath", mSelectList[0]).withString(
                            "cacheFilePath",
                            AvatarUtils.getCropCachePath(requireContext())
                        )
                    // The crop result comes back with REQUEST_CODE_CORP and carries the output
                    // path under filePath.
                    router.navigation(requireActivity(), DesktopActivity.REQUEST_CODE_CORP)
                }
            }
        } else if (requestCode == DesktopActivity.REQUEST_CODE_CORP) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing filePath becomes an empty string before it is wrapped in a File for
                // upload.
                val path = intent?.getStringExtra("filePath") ?: ""
                // 调用上传图片
                AttachmentApi.uploadImage(context, File(path))
                    .subscribe(object : ProgressObserver<OperationResult>(activity) {
                        override fun getLoadingMessage(): String {
                            return getString(R.string.uploading_file)
                        }

                        // loadAvatar runs first to drop the cached image, so refreshUserInfo then
                        // shows the newly uploaded picture.
                        override fun onNext(uploadFile: OperationResult) {
                            // 文件上传完成
                            // 加载头像
                            loadAvatar()
                            refreshUserInfo()
                        }
                    })
            }
        } else if (requestCode == 3) {
            if (intent != null) {
                val bundle = intent.extras
                if (bundle == null) {
                    return
                }
                try {
                    // result_type 1 carries an encrypted string that CryptoUtil.decryptDes
                    // decrypts before it is shown. A missing string throws on !! and is caught
                    // below, as are decryption errors. Type 2 reports a failed parse.
                    if (bundle.getInt("result_type") == 1) {
                        val resultString: String = bundle.getString("result_string")!!
                        // 加密的二维码内容，需要解密
                        val result = CryptoUtil.decryptDes(resultString, "MiOffice")
                        UiUtils.showToastSafe(context, "解析结果:$result")
                    } else if (bundle.getInt("result_type") == 2) {
                        UiUtils.showToastSafe(context, "解析二维码失败")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches the request made in UpdatePromptObserver.isUpdateAllowed; only the first
        // result is checked because only one permission was asked for.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val info = updateInfo
                // If no update was saved, a grant does nothing.
                if (info != null) {
                    // 已经获得存储权限，开始下载
                    val downloadDir = AvatarUtils.getDownloadPath(
                        requireContext()
                    )
                    // This is the same download-directory-plus-file-name path that installUpdate
                    // checks, so a finished download is found there on the next attempt.
                    val filePath = downloadDir + info.fileName
                    DownloadService.enqueueVersionDownload(
                        activity,
                        "VersionUpdate",
                        info.latestVersion,
                        info.fileUrl,
                        info.hashCode,
                        filePath
                    )
                }
            } else {
                showShortToast("您没有授权该权限，请在设置中打开授权")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
