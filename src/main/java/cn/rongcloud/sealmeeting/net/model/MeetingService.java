/*
 * Declares the meeting business server's endpoints for Retrofit as relative paths with an HTTP
 * verb. Request beans go in the body, and meeting ids are put into the path. Every method returns
 * NetStateLiveData of NetResult, which needs the RetrofitClient to supply a call adapter for that
 * type. The interface is package-private, so it is reached through MeetingModel and other classes
 * in this package.
 */
package cn.rongcloud.sealmeeting.net.model;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.ConfigurationRepo;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.ScheduleRepo;
import cn.rongcloud.sealmeeting.bean.req.JoinMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingSettingReq;
import cn.rongcloud.sealmeeting.bean.req.MeetingUserInfoReq;
import cn.rongcloud.sealmeeting.bean.req.ScheduleReq;
import cn.rongcloud.sealmeeting.bean.req.StartRecordMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.StopRecordMeetingReq;
import cn.rongcloud.sealmeeting.bean.req.UpdateNameReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Only the method annotations and signatures matter here. Retrofit builds the implementation from
 * them at run time.
 */
interface MeetingService {
    @GET("meetings/history")
    NetStateLiveData<NetResult<List<MeetingHistoryRepo>>> history();

    @GET("configuration")
    NetStateLiveData<NetResult<ConfigurationRepo>> configuration();

    @POST("meetings/schedule")
    NetStateLiveData<NetResult<ScheduleRepo>> schedule(@Body ScheduleReq req);

    @POST("meetings/join")
    NetStateLiveData<NetResult<JoinMeetingRepo>> join(@Body JoinMeetingReq req);

    /**
     * Retrofit replaces {meetingId} with the argument. The value is URL-encoded because the
     * annotation does not set encoded.
     */
    @GET("meetings/{meetingId}/info")
    NetStateLiveData<NetResult<MeetingInfoRepo>> info(@Path("meetingId") String meetingId);

    /**
     * No body: the path alone names the meeting to delete.
     */
    @DELETE("meetings/{meetingId}")
    NetStateLiveData<NetResult<Void>> delete(@Path("meetingId") String meetingId);

    /**
     * A POST with no body; the meeting is named only by the path.
     */
    @POST("meetings/{meetingId}/quit")
    NetStateLiveData<NetResult<Void>> quit(@Path("meetingId") String meetingId);

    @PUT("meetings/setting")
    NetStateLiveData<NetResult<Void>> setting(@Body MeetingSettingReq req);

    /**
     * The id list travels in the body, so this lookup is a POST rather than a GET.
     */
    @POST("meetings/users")
    NetStateLiveData<NetResult<List<MeetingUserInfoRepo>>> userInfo(@Body MeetingUserInfoReq req);

    @PUT("meetings/userName")
    NetStateLiveData<NetResult<Void>> updateName(@Body UpdateNameReq req);

    /**
     * The recording paths sit outside meetings/. The meeting is named only inside the request
     * bean.
     */
    @POST("record/start")
    NetStateLiveData<NetResult<Void>> startRecord(@Body StartRecordMeetingReq req);

    @POST("record/stop")
    NetStateLiveData<NetResult<Void>> stopRecord(@Body StopRecordMeetingReq req);
}
