/*
 * Keeps one process-wide cache of meeting participants, keyed by user id, behind a lazily created
 * singleton. Callers add or remove participants one at a time or in batches, check membership by
 * record or by id, and can read the live map directly. Whichever method runs first creates the
 * backing HashMap, so no call order is needed. Both init and unInit empty the map without
 * discarding it.
 */
package cn.rongcloud.sealmeeting.base;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomFragmentMemberManager {

  /**
   * This is only the HashMap's initial capacity; the map grows past 30 entries when needed.
   */
  private static final int MEETING_LIST_SIZE = 30;
  private Map<String, MeetingRoomUserInfo> meetingMemberMap = null;

  public static RoomFragmentMemberManager getInstance() {
    return CacheManagerHelper.INSTANCE;
  }

  /**
   * A later record with the same user id replaces the earlier one, so a list with duplicate ids
   * keeps its last entry. A null list throws when the loop starts.
   */
  public void addUserInfoListToMap(List<MeetingRoomUserInfo> msgList) {
    if (meetingMemberMap == null) {
      meetingMemberMap = new HashMap<>(RoomFragmentMemberManager.MEETING_LIST_SIZE);
    }
    for (MeetingRoomUserInfo meetingMsgBean : msgList) {
      meetingMemberMap.put(meetingMsgBean.getUserId(), meetingMsgBean);
    }
  }

  public void addUserInfoToMap(MeetingRoomUserInfo meetingMsgBean) {
    if (meetingMemberMap == null) {
      meetingMemberMap = new HashMap<>(RoomFragmentMemberManager.MEETING_LIST_SIZE);
    }
    meetingMemberMap.put(meetingMsgBean.getUserId(), meetingMsgBean);
  }

  public void clearMeetingList(List<MeetingRoomUserInfo> msgList) {
    // Nothing is removed when the list is empty or the map is absent or empty. Removal matches on
    // user id only, not on the record instance.
    if (msgList.size() > 0) {
      if (meetingMemberMap != null && meetingMemberMap.size() > 0) {
        for (MeetingRoomUserInfo meetingMsgBean : msgList) {
          meetingMemberMap.remove(meetingMsgBean.getUserId());
        }
      }
    }
  }

  public void clearMeetingUser(MeetingRoomUserInfo meetingMsgBean) {
    if (meetingMsgBean != null && meetingMemberMap != null && meetingMemberMap.size() > 0) {
      meetingMemberMap.remove(meetingMsgBean.getUserId());
    }
  }

  public boolean containsTargetUser(MeetingRoomUserInfo meetingMsgBean) {
    if (meetingMemberMap == null) {
      meetingMemberMap = new HashMap<>(RoomFragmentMemberManager.MEETING_LIST_SIZE);
    }
    // A null record throws here, because its id is read without a check.
    return meetingMemberMap.containsKey(meetingMsgBean.getUserId());
  }

  public boolean containsTargetUser(String userId) {
    if (meetingMemberMap == null) {
      meetingMemberMap = new HashMap<>(RoomFragmentMemberManager.MEETING_LIST_SIZE);
    }
    return meetingMemberMap.containsKey(userId);
  }

  /**
   * Returns the live map, so changes made through it show up in every later call on this manager.
   */
  public Map<String, MeetingRoomUserInfo> getMeetingMemberMap() {
    if (meetingMemberMap == null) {
      meetingMemberMap = new HashMap<>(RoomFragmentMemberManager.MEETING_LIST_SIZE);
    }
    return meetingMemberMap;
  }

  public void init() {
    if (meetingMemberMap == null) {
      meetingMemberMap = new HashMap<>(RoomFragmentMemberManager.MEETING_LIST_SIZE);
    }
    meetingMemberMap.clear();
  }

  public void unInit() {
    if (meetingMemberMap != null) {
      meetingMemberMap.clear();
    }
  }

  public static class CacheManagerHelper {

    private static final RoomFragmentMemberManager INSTANCE = new RoomFragmentMemberManager();

    private CacheManagerHelper() {

    }
  }

  private RoomFragmentMemberManager() {
  }
}
