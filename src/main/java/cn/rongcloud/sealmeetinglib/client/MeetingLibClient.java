/*
 * Builds the meeting library's network model: init wraps the given base URL in a new
 * RetrofitClient bound to the application and returns a MeetingLibModel over it. Each init call
 * creates new objects; the singleton itself holds no state.
 */
package cn.rongcloud.sealmeetinglib.client;

import cn.rongcloud.SealMeetingApp;
import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibModel;

public class MeetingLibClient {

    private MeetingLibClient() {
    }

    public static MeetingLibClient getInstance() {
        return MeetingLibClientHelper.MEETING_LIB_CLIENT;
    }

    public static class MeetingLibClientHelper {
        private final static MeetingLibClient MEETING_LIB_CLIENT = new MeetingLibClient();
    }

    /**
     * @param baseUrl api接口base路径
     */
    public MeetingLibModel init(String baseUrl) {
        String allUrl = baseUrl;
        RetrofitClient retrofitClient = new RetrofitClient(SealMeetingApp.getApplication(), allUrl);

        return new MeetingLibModel(retrofitClient);
    }

}
