/*
 * Holds a meeting's time, id, password and link, filled once through the four-argument constructor
 * and read back through getters.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import androidx.annotation.Keep;

@Keep
public class SendEmailBean {

  private String meetingTime;
  private String meetingId;
  private String meetingPwd;
  private String createName;
  private String meetingLink;

  public SendEmailBean() {
  }

  public String getMeetingId() {
    return meetingId;
  }

  public String getMeetingLink() {
    return meetingLink;
  }

  public String getMeetingPwd() {
    return meetingPwd;
  }

  public String getMeetingTime() {
    return meetingTime;
  }

  public SendEmailBean(String meetingTime, String meetingId, String meetingPwd,
      String meetingLink) {
    this.meetingTime = meetingTime;
    this.meetingId = meetingId;
    // A null password becomes "", so getMeetingPwd returns null only for an instance built with
    // the no-argument constructor.
    this.meetingPwd = meetingPwd != null ? meetingPwd : "";
    this.meetingLink = meetingLink;
  }
}
