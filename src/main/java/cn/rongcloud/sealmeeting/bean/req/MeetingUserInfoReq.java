/*
 * Asks for user information about several users in one meeting, given by meeting id and a list of
 * user ids.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MeetingUserInfoReq {
	private String meetingId;
	private List<String> userIds;

	public MeetingUserInfoReq(String meetingId, List<String> userIds) {
		this.meetingId = meetingId;
		// The list is stored by reference and not copied, so later changes the caller makes to it
		// show up here; null or empty lists are stored as given.
		this.userIds = userIds;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public List<String> getUserIds() {
		return userIds;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setUserIds(List<String> userIds) {
		this.userIds = userIds;
	}
}
