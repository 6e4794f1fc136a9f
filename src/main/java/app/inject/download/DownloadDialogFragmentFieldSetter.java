/*
 * Static setters assign a login-info repository and an attachment repository directly into a
 * DownloadDialogFragment's fields.
 */
package app.inject.download;

import com.valdavo.iofficemx.module.common.DownloadDialogFragment;

import app.flow.ui.FlowPageCallback;

import repository.AttachmentRepository;

public final class DownloadDialogFragmentFieldSetter {
  public static void setLoginInfoRepository(DownloadDialogFragment instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }

  public static void setAttachmentRepository(DownloadDialogFragment instance,
      AttachmentRepository attachmentRepository) {
    // The attachment repository is stored in the fragment's field named settings.
    instance.settings = attachmentRepository;
  }
}
