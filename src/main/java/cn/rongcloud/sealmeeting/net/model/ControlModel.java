/*
 * Wraps a Retrofit interface for three host controls: creating a whiteboard, deleting one and
 * ending a meeting. Each public method forwards to exactly one service call and returns its
 * NetStateLiveData, so the caller observes the result.
 */
package cn.rongcloud.sealmeeting.net.model;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.CreateWhiteRepo;
import cn.rongcloud.sealmeeting.bean.req.EndMeetingReq;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The host's controls on the business server: the shared whiteboard and ending the meeting.
 */
public class ControlModel {

    /**
     * Retrofit implements this interface; returning NetStateLiveData rather than Call only works
     * if the client registers a call adapter for that type.
     */
    interface ControlService {
        /**
         * The meeting id fills the {meetingId} path segment; no body is sent.
         */
        @POST("meetings/{meetingId}/whiteboard")
        NetStateLiveData<NetResult<CreateWhiteRepo>> createWhite(@Path("meetingId") String meetingId);

        @DELETE("whiteboard/{roomId}")
        NetStateLiveData<NetResult<Void>> deleteWhite(@Path("roomId") String roomId);

        /**
         * Unlike the other two calls, the id travels in the request body.
         */
        @POST("meetings/end")
        NetStateLiveData<NetResult<Void>> end(@Body EndMeetingReq req);
    }

    private final ControlService service;

    public ControlModel(RetrofitClient client) {
        service = client.createService(ControlService.class);
    }

    public NetStateLiveData<NetResult<CreateWhiteRepo>> createWhiteMeeting(String meetingId) {
        return service.createWhite(meetingId);
    }

    public NetStateLiveData<NetResult<Void>> deleteWhiteRoom(String roomId) {
        return service.deleteWhite(roomId);
    }

    /**
     * Wraps the meeting id in an EndMeetingReq so it is sent as the body of the end request.
     */
    public NetStateLiveData<NetResult<Void>> endMeeting(String meetingId) {
        return service.end(new EndMeetingReq(meetingId));
    }
}
