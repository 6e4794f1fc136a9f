/*
 * Holds one participant's state in a meeting: the id, display name and portrait, the stick, self,
 * speaker and identity flags, the audio, video and subscription flags, the stream and action
 * types, and the RTC local user and video views. The remote RTC user is not stored; each read asks
 * the RTC engine's current room for it by id. The name and portrait setters turn null into an
 * empty string. The two-argument speaker setter also writes the speaker id into CacheManager, and
 * ResourceBean falls back on that cached id.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import androidx.annotation.Keep;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.sealmeetingenum.IdentityType;

import java.io.Serializable;

/**
 * 参会者与会议的具体关系
 */
@Keep
public class MeetingRoomUserInfo implements Serializable {

  /**
   * Every field is volatile, so a write on one thread is visible to readers on other threads.
   * Updates that span several fields are still not atomic as a group.
   */
  private volatile boolean isStick;
  private volatile boolean isSelf;
  private volatile boolean isSpeaker;
  private volatile boolean videoStatus;
  private volatile boolean isSubscribeCustomVideo;
  private volatile boolean audioStatus;
  private volatile boolean isSubscribeVideo;
  /**
   * RoomFragmentMemberManager uses this as its map key, and the remote-user lookup uses it as the
   * query, so it should be set before the record is cached.
   */
  private volatile String userId;
  private volatile RCRTCLocalUser localUser;
  private volatile RCRTCRemoteUser rcrtcRemoteUser;
  private volatile ActionType actionType;
  private volatile String name;
  private volatile RCRTCVideoView rcrtcVideoView;
  private volatile RCRTCVideoView screenVideoView;
  private volatile RCRTCStreamType streamType;
  private volatile String portrait;
  private volatile IdentityType identityType;

  /**
   * The no-argument constructor leaves every flag false and every reference null; callers fill in
   * the record through the setters.
   */
  public MeetingRoomUserInfo() {
  }

  private IdentityType getIdentityType() {
    return identityType;
  }

  private void setIdentityType(IdentityType identityType) {
    this.identityType = identityType;
  }

  private void setThis(MeetingRoomUserInfo meetingMsgBean) {

    this.setUserId(meetingMsgBean.getUserId());
    this.setName(meetingMsgBean.getName());
    this.setPortrait(meetingMsgBean.getPortrait());
    this.setStick(meetingMsgBean.isStick());
    this.setSelf(meetingMsgBean.isSelf());
    this.setSpeaker(meetingMsgBean.isSpeaker());
    this.setVideoStatus(meetingMsgBean.isVideoStatus());
    this.setAudioStatus(meetingMsgBean.isAudioStatus());
    this.setSubscribeVideo(meetingMsgBean.isSubscribeVideo());
    this.setSubscribeCustomVideo(meetingMsgBean.isSubscribeCustomVideo());
    this.setStreamType(meetingMsgBean.getStreamType());
    this.setActionType(meetingMsgBean.getActionType());
    this.setRcrtcVideoView(meetingMsgBean.getRcrtcVideoView());
    this.setScreenVideoView(meetingMsgBean.getScreenVideoView());
    this.setLocalUser(meetingMsgBean.getLocalUser());
    this.setIdentityType(meetingMsgBean.getIdentityType());
  }

  public ActionType getActionType() {
    return actionType;
  }

  public RCRTCLocalUser getLocalUser() {
    return this.localUser;
  }

  public String getName() {

    // Never returns null, even when setName was never called.
    return this.name == null ? "" : this.name;
  }

  public String getPortrait() {

    // Unlike getName, this can return null when setPortrait was never called, because only the
    // setter replaces null.
    return portrait;
  }

  public RCRTCRemoteUser getRcrtcRemoteUser() {

    // The remote user is looked up from the engine on every call rather than cached. Any exception
    // along the chain returns null.
    try {
      return RCRTCEngine.getInstance().getRoom().getRemoteUser(userId);
    } catch (Exception e) {
      return null;
    }
  }

  public RCRTCRemoteUser getRcrtcRemoteUserByEngine(String streamId) {
    try {
      // A null or empty argument returns null without touching the engine. Otherwise the argument
      // is passed unchanged as the lookup key.
      if (streamId != null && !streamId.isEmpty()) {
        return RCRTCEngine.getInstance().getRoom().getRemoteUser(streamId);
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  public RCRTCVideoView getRcrtcVideoView() {

    return rcrtcVideoView;
  }

  public RCRTCVideoView getScreenVideoView() {

    return screenVideoView;
  }

  public RCRTCStreamType getStreamType() {
    return streamType;
  }

  public String getUserId() {

    return userId;
  }

  public boolean isAudioStatus() {

    return audioStatus;
  }

  public boolean isSelf() {

    return isSelf;
  }

  public boolean isSpeaker() {
    return isSpeaker;
  }

  public boolean isStick() {

    return isStick;
  }

  public boolean isSubscribeCustomVideo() {
    return isSubscribeCustomVideo;
  }

  public boolean isSubscribeVideo() {
    return isSubscribeVideo;
  }

  public boolean isVideoStatus() {

    return videoStatus;
  }

  public void setActionType(ActionType actionType) {

    this.actionType = actionType;
  }

  public void setAudioStatus(boolean audioStatus) {

    this.audioStatus = audioStatus;
  }

  public void setLocalUser(RCRTCLocalUser localUser) {
    this.localUser = localUser;
  }

  public void setName(String _name) {

    this.name = _name == null ? "" : _name;
  }

  public void setPortrait(String portrait) {

    this.portrait = portrait == null ? "" : portrait;
  }

  public void setRcrtcVideoView(RCRTCVideoView rcrtcVideoView) {

    // A null view is still stored; the log line only records which participant's view was cleared.
    if (rcrtcVideoView == null) {
      SLog.i("SealMeeting", "setRcrtcVideoView value is null by name:" + this.name);
    }
    this.rcrtcVideoView = rcrtcVideoView;
  }

  public void setScreenVideoView(RCRTCVideoView screenVideoView) {

    this.screenVideoView = screenVideoView;
  }

  public void setSelf(boolean self) {

    isSelf = self;
  }

  public void setSpeaker(boolean speaker) {
    // Changes only this record's flag and leaves the cached speaker id as it was.
    isSpeaker = speaker;
  }

  /**
   * Unlike the one-argument overload, this also updates the shared cached speaker id. For example,
   * setSpeaker(true, "u1") caches "u1", while setSpeaker(false, anything) caches "" and ignores
   * the id.
   */
  public void setSpeaker(boolean speaker, String speakerId) {
    isSpeaker = speaker;
    if (isSpeaker) {
      CacheManager.getInstance().cacheMeetingSpeakerId(speakerId);
    } else {
      CacheManager.getInstance().cacheMeetingSpeakerId("");
    }
  }

  public void setStick(boolean stick) {

    isStick = stick;
  }

  public void setStreamType(RCRTCStreamType streamType) {
    this.streamType = streamType;
  }

  public void setSubscribeCustomVideo(boolean subscribeCustomVideo) {
    isSubscribeCustomVideo = subscribeCustomVideo;
  }

  public void setSubscribeVideo(boolean subscribeVideo) {
    isSubscribeVideo = subscribeVideo;
  }

  public void setUserId(String userId) {

    this.userId = userId;
  }

  public void setVideoStatus(boolean videoStatus) {

    this.videoStatus = videoStatus;
  }

  @Override
  public String toString() {

    // Each reference is written through its own toString, or as the text null when absent.
    // streamType, identityType and the custom-video subscription flag are left out of the output.
    StringBuilder rcrtcVideoViewAddress = new StringBuilder();
    if (rcrtcVideoView == null) {
      rcrtcVideoViewAddress = new StringBuilder("null");
    } else {
      rcrtcVideoViewAddress.append(rcrtcVideoView);
    }

    StringBuilder screenVideoViewAddress = new StringBuilder();
    if (screenVideoView == null) {
      screenVideoViewAddress = new StringBuilder("null");
    } else {
      screenVideoViewAddress.append(screenVideoView);
    }

    StringBuilder rcrtcRemoteUserAddress = new StringBuilder();
    if (rcrtcRemoteUser == null) {
      rcrtcRemoteUserAddress = new StringBuilder("null");
    } else {
      rcrtcRemoteUserAddress.append(rcrtcRemoteUser);
    }

    StringBuilder localUserAddress = new StringBuilder();
    if (localUser == null) {
      localUserAddress = new StringBuilder("null");
    } else {
      localUserAddress.append(localUser);
    }

    return "MeetingRoomUserInfo{"
        + "userId='"
        + this.userId
        + '\''
        + ", name='"
        + this.name
        + '\''
        + ", portrait='"
        + this.portrait
        + '\''
        + ", isStick="
        + this.isStick
        + ", isSelf="
        + this.isSelf
        + ", isSpeaker="
        + this.isSpeaker
        + ", videoStatus="
        + this.videoStatus
        + ", audioStatus="
        + this.audioStatus
        + ", isSubscribeVideo="
        + this.isSubscribeVideo
        + ", actionType="
        + this.actionType
        + ", rcrtcVideoView="
        + rcrtcVideoViewAddress
        + ", screenVideoView="
        + screenVideoViewAddress
        + ", rcrtcRemoteUser="
        + rcrtcRemoteUserAddress
        + ", localUser="
        + localUserAddress
        + '}';
  }

  private MeetingRoomUserInfo(String userId, ActionType actionType, String name,
      RCRTCRemoteUser rcrtcRemoteUser, boolean videoStatus,
      boolean audioStatus) {

    this.userId = userId;
    this.name = name;
    this.actionType = actionType;
    this.videoStatus = videoStatus;
    this.audioStatus = audioStatus;
  }
}
