/*
 * Carries a name and a meeting id, set once in the constructor, with no accessors.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class UpdateNameReq {
	private String name;
	private String meetingId;

	public UpdateNameReq(String name, String meetingId) {
		this.name = name;
		this.meetingId = meetingId;
	}

}
