/*
 * Static setters write the login-info, setting and attachment repositories directly into an
 * OnlineFileActivity's fields. Each call sets exactly one field, and the calls may come in any
 * order.
 */
package app.inject.onlinefile;

import com.valdavo.iofficemx.common.OnlineFileActivity;

import app.flow.ui.FlowPageCallback;

import repository.AttachmentRepository;
import setting.SettingRepository;
public final class OnlineFileActivityFieldSetter {
  public static void setLoginInfoRepository(OnlineFileActivity instance, FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }

  public static void setSettingRepository(OnlineFileActivity instance, SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void setAttachmentRepository(OnlineFileActivity instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
