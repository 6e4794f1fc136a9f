/*
 * Static setters write the login-info, setting and attachment repositories directly into an
 * OnlineFileListActivity's fields. Each call sets exactly one field, with no ordering between
 * calls.
 */
package app.inject.onlinefile;

import com.valdavo.iofficemx.common.OnlineFileListActivity;

import app.flow.ui.FlowPageCallback;

import repository.AttachmentRepository;
import setting.SettingRepository;
public final class OnlineFileListActivityFieldSetter {
  public static void setLoginInfoRepository(OnlineFileListActivity instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }

  public static void setSettingRepository(OnlineFileListActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void setAttachmentRepository(OnlineFileListActivity instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
