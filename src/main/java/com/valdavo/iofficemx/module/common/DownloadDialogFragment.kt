/*
 * Shows a non-cancelable dialog that downloads one attachment, tracks its progress and then opens
 * or shares the file. onCreate registers with the default EventBus and reads the attachment from
 * the arguments. onViewCreated fills in the file name and icon, wires the cancel button and, once
 * storage permission is granted, calls downloadAttachment, which hands the job to DownloadService.
 * Progress, completion and failure come back as DownloadRequest events in onMessage, which updates
 * the progress bar and dismisses the dialog when the download ends. onStart pins the window to the
 * bottom at full width.
 */
package com.valdavo.iofficemx.module.common

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.attachment.AttachmentSection
import app.download.DownloadRequest
import app.flow.ui.FlowPageCallback
import app.util.AvatarUtils
import app.util.FileDeleter
import app.util.UiUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.databinding.CommonDownloadDialogBinding
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.service.DownloadService
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import com.tbruyelle.rxpermissions2.RxPermissions
import repository.AttachmentRepository

@AndroidEntryPoint
class DownloadDialogFragment : Hilt_DownloadDialogFragment() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settings: AttachmentRepository

    private lateinit var binding: CommonDownloadDialogBinding
    /**
     * Read lazily from the "downloadAfterShareWeChat" argument; false when that argument or the
     * whole bundle is missing.
     */
    private val downloadAfterShareWeChat by lazy {
        arguments?.getBoolean("downloadAfterShareWeChat", false) ?: false
    }

    /**
     * Publicly readable but assigned only in onCreate; an empty IoFileAtt is used when no
     * "attachment" argument was given.
     */
    lateinit var attachment: IoFileAtt
        private set

    /**
     * Picks the target by mode. "WebApplication" saves into the external cache directory through
     * enqueueDownload with the attachment's own url. "VersionUpdate" saves into the version-update
     * directory, and any other mode into the download directory, both through startDownload with
     * loginInfoRepository.url. Returns without starting anything when the fragment has no
     * activity, the cache directory is unavailable or resolveInDir rejects the file name.
     */
    fun downloadAttachment() {
        val activity = activity ?: return
        if (attachment.mode == "WebApplication") {
            val fileName = attachment.fileName
            activity.externalCacheDir?.absolutePath?.let{
                val fullName = resolveInDir(it + File.separator, fileName) ?: return
                DownloadService.enqueueDownload(
                    activity,
                    attachment.mode,
                    attachment.fileId.toString(),
                    attachment.url,
                    fileName,
                    fullName
                )
            }
        } else {
            val destFileName  =  if (attachment.mode == "VersionUpdate") {
                resolveInDir(AvatarUtils.getVersionUpdateDir(requireContext()), attachment.fileName)
            } else {
                resolveInDir(AvatarUtils.getDownloadDir(requireContext()), attachment.fileName)
            } ?: return
            val url = loginInfoRepository.url
            DownloadService.startDownload(activity, url, attachment, destFileName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Back presses and outside touches do not close the dialog; only the cancel button or a
        // finishing DownloadRequest does.
        isCancelable = false
        attachment = arguments?.getParcelable("attachment") ?: IoFileAtt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature has to be dropped before the dialog's content is set, so it happens
        // here before inflating.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = CommonDownloadDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so the bus holds no reference to the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessage(downloadRequest: DownloadRequest) {
        val type = downloadRequest.type
        // -3: finished, 3: in progress, -1: failed
        if (type == (-3).toByte() && downloadRequest.priority == 100) {
            binding.progressBar.progress = 100
            // The file is shared only when the attachment is flagged for sharing and the dialog
            // was opened with downloadAfterShareWeChat; otherwise FileDeleter.openFile opens it.
            if (attachment.isShareWeChat && downloadAfterShareWeChat) {
                AttachmentSection.sharedActions.resolveShareFile(
                    requireContext(),
                    downloadRequest.file!!,
                    attachment.fileName
                )
            } else {
                FileDeleter.openFile(
                    activity, downloadRequest.file,
                    attachment.fileName
                )
            }
            // dismissAllowingStateLoss lets the dialog close even if the event arrives after the
            // host's state has been saved.
            dismissAllowingStateLoss()
        }
        if (type == (3).toByte()) {
            binding.progressBar.progress = downloadRequest.priority
        }
        if (type == (-1).toByte()) {
            val token = downloadRequest.token
            // The failure message travels in token; a null or empty token closes the dialog
            // without a toast.
            if (!token.isNullOrEmpty()) {
                Toast.makeText(requireActivity(), token, Toast.LENGTH_SHORT).show()
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its layout is adjusted here on every start.
        adjustWindowLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fileTypeIcon.setImageResource(UiUtils.getFileIconRes(attachment.fileName))
        binding.fileNameView.text = attachment.fileName
        binding.cancelButton.setOnClickListener(View.OnClickListener {
            DownloadService.cancelDownload(
                activity, attachment.mode,
                attachment.fileId
            )
            dismiss()
        })
        // If permission is denied, nothing is downloaded and the dialog stays open until cancel is
        // pressed.
        requestStoragePermission { granted: Boolean ->
            if (granted) {
                downloadAttachment()
            }
        }
    }

    private fun requestStoragePermission(callback: (Boolean) -> Unit) {
        // If the permission is already granted, the callback runs at once and synchronously;
        // otherwise RxPermissions asks the user and the callback receives the result.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback(true)
        } else {
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(callback::invoke)
        }
    }

    /**
     * Returns baseDir + fileName only if its canonical path lies inside baseDir, else null. For
     * example, baseDir "/d/" and fileName "../x" give "/d/../x", whose canonical path "/x" does
     * not start with "/d/", so the result is null; "a.pdf" gives "/d/a.pdf" and passes. baseDir
     * must end with a separator, since the two strings are joined without one.
     */
    private fun resolveInDir(baseDir: String, fileName: String): String? {
        val fullName = baseDir + fileName
        val basePath = File(baseDir).canonicalPath
        val targetPath = File(fullName).canonicalPath
        return if (targetPath.startsWith(basePath + File.separator)) fullName else null
    }

    private fun adjustWindowLayout() {
        val window = dialog?.window ?: return
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.y = 0
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object
}
