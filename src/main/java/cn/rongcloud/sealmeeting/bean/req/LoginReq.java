/*
 * Login request holding a mobile number, a verify code and an Agent that names the client
 * platform. The outer fields are set only through the constructor and have no accessors.
 */
package cn.rongcloud.sealmeeting.bean.req;

import androidx.annotation.Keep;

@Keep
public class LoginReq {
	private String mobile;
	private String verifyCode;
	private Agent agent;

	public LoginReq(String mobile, String verifyCode, Agent agent) {
		this.mobile = mobile;
		this.verifyCode = verifyCode;
		this.agent = agent;
	}

	@Keep
	public static class Agent {
		private String platform;

		public Agent(String platform) {
			this.platform = platform;
		}

		public String getPlatform() {
			return platform;
		}
	}

}
