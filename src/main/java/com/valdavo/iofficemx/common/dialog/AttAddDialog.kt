/*
 * Lets the user pick attachments, either images through a multi-image selector or any document
 * through the system picker, and hands the resulting local file paths to a ListCallback.
 * showActionSheet is the entry point. Each branch checks permissions and, if any are missing,
 * shows an explanation dialog before requesting them. showTipThenRun may then show a per-user tip
 * before the picker launches. Results come back through RxActivityResult, and document picks are
 * turned into paths, with some copied into a cache subdirectory. Tip settings are keyed by the
 * user name read from shared preferences, and missing setting rows are created on first read.
 */
package com.valdavo.iofficemx.common.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.config.AppDatabaseHelper
import app.crypto.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.FileDeleter
import app.util.StoragePermissions
import app.util.UiUtils
import app.util.UriPathUtils
import com.google.gson.Gson
import com.valdavo.gallery.library.MultiImageSelectorActivity
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.widget.actionSheet.ActionSheetDialogFragment
import com.valdavo.iofficemx.module.db.model.Setting
import com.valdavo.iofficemx.network.model.privilege.Employee
import rx_activity_result2.RxActivityResult
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.sql.SQLException
import java.util.UUID

class AttAddDialog {
    companion object {

        /**
         * Copies the content behind uri into a new directory under the cache dir, named by a
         * dash-free random UUID, and returns the target path. Each call uses its own directory, so
         * same-named files from separate picks don't collide. The path is returned even when
         * copying fails, so callers must check it, as openFileContent does with isFile.
         */
        private fun copyUriToCache(activity: Activity, name: String, uri: Uri) : String {
            val path = activity.cacheDir.absolutePath+
                    File.separator+
                    UUID.randomUUID().toString().replace("-","")+
                    File.separator

            FileDeleter.ensureDirectory(path)

            val dir = File(path)
            // File(name).name keeps only the last path segment of the display name, e.g.
            // "a/b/report.pdf" becomes "report.pdf".
            val tempFile = File(dir, File(name).name)
            // If the resolved parent still differs from the new directory, nothing is written and
            // the unwritten path is returned.
            if (tempFile.canonicalFile.parentFile != dir.canonicalFile) {
                return tempFile.absolutePath
            }
            if (tempFile.exists()) {
                tempFile.delete()
            }

            try {
                // openInputStream may return null; the ips?.use block is then skipped and no file
                // is created.
                val ips = activity.contentResolver.openInputStream(uri)
                ips?.use { input ->
                    try {
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Removes a partly written file so the caller's isFile check rejects it.
                        if (tempFile.exists()) {
                            tempFile.delete()
                        }
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return tempFile.absolutePath
        }

        /**
         * Reads the current user from the "userInfo" JSON in the "iOfficeMX" preferences. An empty
         * or missing entry yields Employee(0, ""), so settings are then looked up under an empty
         * user name.
         */
        fun getCurrentEmployee(activity: Activity): Employee {
            val sharedPreferences = activity.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE)
            val userJson = sharedPreferences.getString("userInfo", "")
            return if (StringUtils.isNotEmpty(userJson))
                Gson().fromJson(userJson, Employee::class.java)
            else
                Employee(0, "")
        }

        /**
         * Looks up the Setting row that matches all three keys, and inserts a new one with those
         * keys when none exists, so later reads find it. A SQLException is swallowed, and the
         * method returns whatever was assigned so far, possibly null.
         */
        fun getOrCreateSetting(activity: Activity, userName: String, mode: String, item: String): Setting? {
            val helper = AppDatabaseHelper.getInstance(activity)
            var setting: Setting? = null
            try {
                val dao = helper.settingDao
                setting = dao.queryBuilder().where().eq("userName", userName).and().eq("mode", mode).and().eq("item", item).queryForFirst()
                if (setting == null) {
                    setting = Setting(userName, mode, item)
                    dao.createOrUpdate(setting)
                }
            } catch (e: SQLException) { }
            return setting
        }

        /**
         * Opens the system document picker after the optional tip, allowing multiple selection
         * unless isSingle is set, and passes the resolved local paths to callbacks. A failed
         * result becomes an empty Intent, which yields no paths. The callback runs only when at
         * least one path was found.
         */
        @SuppressLint("CheckResult")
        private fun openFileContent(context: Activity, callbacks: ListCallback, isSingle: Boolean) {
            showTipThenRun(context) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !isSingle)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)

                RxActivityResult.on(context).startIntent(intent)
                        .map { it.data() }
                        .onErrorReturn { Intent() }
                        .subscribe({ intentData ->

                            val targetList = ArrayList<String>()
                            intentData?.let {
                                // Downloads-provider URIs with this document prefix are copied
                                // into the cache through copyUriToCache instead of being mapped to
                                // a path. Other URIs go through UriPathUtils.getPathFromUri, and a
                                // null result is skipped.
                                it.data?.let { uri ->
                                    if (uri.toString().contains("content://com.android.providers.downloads.documents/document/msf%3A")) {
                                        val name = UriPathUtils.getFileName(context, uri)
                                        val targetPath = copyUriToCache(context, name, uri)
                                        if (File(targetPath).isFile) targetList.add(targetPath)
                                    } else UriPathUtils.getPathFromUri(context, uri)?.let { path -> targetList.add(path) }
                                }
                            }

                            // Multi-select items arrive in clipData and may add to the single uri
                            // above. Each one is resolved with getPathFromUri only, so the cache
                            // copy does not apply to them.
                            intentData?.clipData?.let { clipData ->
                                for (index in 0 until clipData.itemCount) {
                                    UriPathUtils.getPathFromUri(context, clipData.getItemAt(index).uri)?.let { path -> targetList.add(path) }
                                }
                            }

                            if (targetList.isNotEmpty())
                                callbacks.onFilesSelected(targetList)
                        })
            }
        }

        /**
         * Launches the image selector built by createPickerIntent, with the camera shown, after
         * the optional tip. Its "select_result" string list is passed straight to callbacks. An
         * error or a missing extra produces no callback.
         */
        @SuppressLint("CheckResult")
        private fun openPicContent(context: FragmentActivity, callbacks: ListCallback, isSingle: Boolean) {
            showTipThenRun(context) {
                val intent = createPickerIntent(context, true, isSingle)

                RxActivityResult.on(context).startIntent(intent).map { it.data() }.onErrorReturn { Intent() }
                        .subscribe { data ->
                            data?.getStringArrayListExtra("select_result")?.let { list ->
                                callbacks.onFilesSelected(list)
                            }
                        }
            }
        }

        /**
         * Builds the selector intent. max_select_count is 1 when isSingle is set and 9 otherwise,
         * and select_count_mode is always 1.
         */
        private fun createPickerIntent(activity: Activity, showCamera: Boolean, isSingle: Boolean): Intent {
            val intent = Intent(activity, MultiImageSelectorActivity::class.java)
            intent.putExtra("show_camera", showCamera)

            if (isSingle) {
                intent.putExtra("max_select_count", 1)
            } else {
                intent.putExtra("max_select_count", 9)
            }

            intent.putExtra("select_count_mode", 1)
            return intent
        }

        /**
         * Shows a two-item action sheet: the first item leads to requestCameraAndStorage and image
         * picking, the second to requestStorageAndOpenFile and document picking. Dispatch matches
         * the clicked item's label, so the strings in items and in the when branches must stay
         * identical. isSingle defaults to false, which allows multiple picks.
         */
        fun showActionSheet(context: FragmentActivity, manager: FragmentManager, callbacks: ListCallback, isSingle: Boolean = false) {
            val items = ArrayList<String>()
            items.add("图片")
            items.add("文件")

            val dialog = ActionSheetDialogFragment.newInstance("请选择操作", items)

            dialog.setOnItemClickListener { position ->
                when(items[position]) {
                    "图片" -> requestCameraAndStorage(context, callbacks, isSingle)
                    "文件" -> requestStorageAndOpenFile(context, callbacks, isSingle)
                }
            }
            dialog.show(manager, "ActionSheetDialogFragment")
        }

        /**
         * If storage permission is already held, the picker opens at once. Otherwise a confirm
         * dialog explains the need and asks for the permission only after the user confirms.
         */
        @SuppressLint("CheckResult")
        fun requestStorageAndOpenFile(activity: FragmentActivity, callbacks: ListCallback, isSingle: Boolean) {
            if (StoragePermissions.hasStoragePermission(activity)) {
                openFileContent(activity, callbacks, isSingle)
                return
            }

            val builder = ConfirmDialogBuilder(activity)
            builder.setMessage("请允许iOffice MX使用您的存储权限，该权限用于存储文件、读取文件等，将访问您本设备存储空间。")
            builder.setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    // On API 30 and later, this branch starts the manage-storage permission
                    // request and does not open the picker itself. Below 30, it requests the read
                    // and write runtime permissions and opens the picker only when both are
                    // granted.
                    if (Build.VERSION.SDK_INT >= 30) {
                        StoragePermissions.requestManageStoragePermission(activity)
                    } else {
                        RxPermissions(activity)
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe { granted ->
                                if (granted) {
                                    openFileContent(activity, callbacks, isSingle)
                                } else {
                                    UiUtils.showToastRes(activity, R.string.no_permission)
                                }
                            }
                    }
                }
            })
            builder.show()
        }

        /**
         * Opens the image picker directly when both storage and camera permissions are held.
         * Otherwise, once the explanation dialog is confirmed, it requests camera and read-storage
         * permission and calls openPicContent when the request emits.
         */
        @SuppressLint("CheckResult")
        private fun requestCameraAndStorage(context: FragmentActivity, callbacks: ListCallback, isSingle: Boolean) {
            val hasStorage = StoragePermissions.hasStoragePermission(context)
            val hasCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            if (hasStorage && hasCamera) {
                openPicContent(context, callbacks, isSingle)
                return
            }

            val builder = ConfirmDialogBuilder(context)
            builder.setMessage("请允许iOffice MX使用您的存储权限和拍照权限，该权限用于存储文件、读取文件等，将访问您本设备存储空间。")
            builder.setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    RxPermissions(context)
                        .request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe {
                            openPicContent(context, callbacks, isSingle)
                        }
                }
            })
            builder.show()
        }

        /**
         * Runs action immediately unless the tip switch is on and the tip text is non-empty. In
         * that case action runs only from the dialog's confirm listener, so the picker opens only
         * after the user confirms the tip.
         */
        fun showTipThenRun(activity: Activity, action: () -> Unit) {
            val content = getTipContent(activity)
            if (isTipEnabled(activity) && content.isNotEmpty()) {
                ConfirmDialogBuilder(activity)
                        .setMessage(content)
                        .setConfirmListener(object : ConfirmListener {
                            override fun onConfirm() {
                                action()
                            }
                        })
                        .show()
            } else action()
        }

        /**
         * Returns the tip text stored for the current user under mode "MoaSetting". A missing
         * setting or a null value gives "". Each call reads preferences and may insert a setting
         * row.
         */
        fun getTipContent(activity: Activity): String {
            val userName = getCurrentEmployee(activity).userName
            val setting = getOrCreateSetting(activity, userName, "MoaSetting", "TipBeforeAddAttachmentContent")
            return setting?.value ?: ""
        }

        /**
         * The switch counts as on only when the stored value is exactly "true". A null setting, a
         * null value or any other text means off.
         */
        fun isTipEnabled(activity: Activity): Boolean {
            val userName = getCurrentEmployee(activity).userName
            val setting = getOrCreateSetting(activity, userName, "MoaSetting", "TipBeforeAddAttachmentSwitch")
            return setting?.value == "true"
        }
    }
}
