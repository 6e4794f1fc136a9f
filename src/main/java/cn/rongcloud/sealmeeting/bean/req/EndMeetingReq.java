/*
 * Holds one meeting id for a request that ends a meeting; @Keep protects it from code shrinking.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class EndMeetingReq {
	private String meetingId;

	public EndMeetingReq(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getMeetingId() {
		return meetingId;
	}
}
