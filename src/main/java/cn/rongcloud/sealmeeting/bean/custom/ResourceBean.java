/*
 * Holds a meeting resource record: a creator id, an integer resource type, and a nested content
 * object. The content carries the same hwRoomToken, hwUuid, rcUrl and type values that
 * WhiteInfoBean holds. @Keep stops code shrinking from removing or renaming these members.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import androidx.annotation.Keep;

import cn.rongcloud.common.manager.CacheManager;

@Keep
public class ResourceBean {

  private String creatorId;
  private ResourceContent resourceContent;
  private int resourceType;

  public String getCreatorId() {
    // When no creator id was set, this falls back to the speaker id held by CacheManager.
    // MeetingRoomUserInfo.setSpeaker(boolean, String) writes that id, and it is "" after
    // setSpeaker(false, ...).
    return creatorId == null ? CacheManager.getInstance().getMeetingSpeakerId() : creatorId;
  }

  public ResourceBean.ResourceContent getResourceContent() {
    return resourceContent;
  }

  public int getResourceType() {
    return resourceType;
  }

  public void setCreatorId(String creatorId) {
    this.creatorId = creatorId;
  }

  public void setResourceContent(
      ResourceBean.ResourceContent resourceContent) {
    this.resourceContent = resourceContent;
  }

  public void setResourceType(int resourceType) {
    this.resourceType = resourceType;
  }

  @Keep
  public static class ResourceContent {

    private String hwRoomToken;
    private String hwUuid;
    private String rcUrl;
    private int type;

    public String getHwRoomToken() {
      return hwRoomToken;
    }

    public String getHwUuid() {
      return hwUuid;
    }

    public String getRcUrl() {
      return rcUrl;
    }

    public int getType() {
      return type;
    }

    public void setHwRoomToken(String hwRoomToken) {
      this.hwRoomToken = hwRoomToken;
    }

    public void setHwUuid(String hwUuid) {
      this.hwUuid = hwUuid;
    }

    public void setRcUrl(String rcUrl) {
      this.rcUrl = rcUrl;
    }

    public void setType(int type) {
      this.type = type;
    }
  }
}
