package app.meeting.network;

import com.valdavo.iofficemx.module.meeting.network.model.AddParticipantsRequestModel;
import com.valdavo.iofficemx.module.meeting.network.model.AddUpDefaultModel;
import com.valdavo.iofficemx.module.meeting.network.model.AddUpModel;
import com.valdavo.iofficemx.module.meeting.network.model.AppointmentListModel;
import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel;
import com.valdavo.iofficemx.module.meeting.network.model.MaterialListModel;
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail;
import com.valdavo.iofficemx.module.meeting.network.model.MeetingRoom;
import com.valdavo.iofficemx.module.meeting.network.model.MtRoomOfDayModel;
import com.valdavo.iofficemx.module.meeting.network.model.Participant;
import com.valdavo.iofficemx.module.meeting.network.model.RemoveUsersModel;
import com.valdavo.iofficemx.module.meeting.network.model.RoomCalendarModel;
import com.valdavo.iofficemx.module.meeting.network.model.RoomRequestModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendCirculationModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeInfoModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeInfoReqModel;
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel;
import com.valdavo.iofficemx.module.meeting.network.model.UpdateUsersModel;
import com.valdavo.iofficemx.module.meeting.network.model.UserCancelModel;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;
import com.valdavo.iofficemx.network.model.flow.AddUpResponse;
import com.valdavo.iofficemx.network.model.login.MtSignModel;
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import statistics.ReceiptData;

import reactive.Observable2;

/**
 * Retrofit service interface. No path has a leading slash, so Retrofit resolves each one against
 * the base URL's path rather than its host root.
 */
public interface MeetingApi {

    @POST("v2/Meeting/AddMeetingUser")
    Observable2<OperationResult> addMeetingUsers(@Body UpdateUsersModel requestBody);

    /**
     * Query names are sent exactly as written. This one is AdminUserId, while the MtId endpoints
     * and the id endpoints use their own casing.
     */
    @GET("v2/Meeting/AddParticipantActionRight")
    Observable2<OperationResult> checkAddParticipantRight(@Query("AdminUserId") int adminUserId);

    @POST("v2/Meeting/AddParticipants")
    Observable2<OperationResult> addParticipants(@Body AddParticipantsRequestModel requestBody);

    @POST("v2/Meeting/AddUp")
    Observable2<BaseResponseModel<AddUpResponse>> addUp(@Body AddUpModel requestBody);

    @GET("v2/Meeting/AddUpInfo")
    Observable2<AddUpDefaultModel> getAddUpInfo(@Query("id") int id);

    /**
     * Paging values go out as given. A null searchText is dropped from the query entirely rather
     * than sent empty.
     */
    @GET("v2/Meeting/AppointmentList")
    Observable2<PagedQueryResponseModel<AppointmentListModel>> getAppointmentList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("searchText") String content
    );

    @GET("v2/Meeting/Content")
    Observable2<MeetingDetail> getMeetingContent(@Query("id") int id);

    /**
     * start and end are sent as raw strings, so the caller owns their format.
     */
    @GET("v2/Meeting/List")
    Observable2<List<CalendarListModel>> getMeetingList(
            @Query("start") String start,
            @Query("end") String end
    );

    @GET("v2/Meeting/Resources")
    Observable2<PagedQueryResponseModel<MaterialListModel>> getResources();

    @GET("v2/Meeting/GetMeetingAllUser")
    Observable2<PagedQueryResponseModel<Participant>> getMeetingAllUsers(@Query("id") int id); // all users

    @GET("v2/Meeting/GetMeetingDepLeader")
    Observable2<PagedQueryResponseModel<Participant>> getMeetingDepLeaders(@Query("id") int id); // dep leaders

    @GET("v2/Meeting/SetMtFinished")
    Observable2<OperationResult> setMeetingFinished(@Query("MtId") int meetingId);

    /**
     * Sent as a POST with a body, and the paged room list comes back wrapped in BaseResponseModel.
     */
    @POST("v2/Meeting/Rooms")
    Observable2<BaseResponseModel<PagedQueryResponseModel<MeetingRoom>>> getMeetingRooms(@Body RoomRequestModel requestBody);

    @GET("v2/Meeting/RoomCalendar")
    Observable2<List<RoomCalendarModel>> getRoomCalendar(
            @Query("start") String start,
            @Query("end") String end
    );

    /**
     * The date goes out exactly as the caller formats it.
     */
    @GET("v2/Meeting/RoomListOfDay")
    Observable2<List<MtRoomOfDayModel>> getRoomListOfDay(@Query("date") String date);

    @GET("v2/Meeting/RoomManger")
    Observable2<OperationResult> getRoomManager();

    /**
     * The meeting id travels under the query name MtId, not id.
     */
    @GET("v2/Meeting/GetReceiStatData")
    Observable2<BaseResponseModel<ReceiptData>> getReceiptStatData(@Query("MtId") int meetingId);

    @POST("v2/Meeting/SendCirculation")
    Observable2<OperationResult> sendCirculation(@Body SendCirculationModel requestBody);

    @POST("v2/Meeting/SendNotice")
    Observable2<OperationResult> sendNotice(@Body SendNoticeModel requestBody);

    @POST("v2/Meeting/SendNoticeInfo")
    Observable2<BaseResponseModel<SendNoticeInfoModel>> sendNoticeInfo(@Body SendNoticeInfoReqModel requestBody);

    @POST("v2/Meeting/Sign")
    Observable2<MeetingSignResult> signMeeting(@Body MtSignModel requestBody);

    @POST("v2/Meeting/UserCancel")
    Observable2<OperationResult> cancelUserAttendance(@Body UserCancelModel requestBody);

    @POST("v2/Meeting/removeMeetingUser")
    Observable2<OperationResult> removeMeetingUser(@Body RemoveUsersModel requestBody);

    /**
     * Update posts the same AddUpModel body as AddUp and returns the same AddUpResponse wrapper.
     */
    @POST("v2/Meeting/Update")
    Observable2<BaseResponseModel<AddUpResponse>> updateMeeting(@Body AddUpModel requestBody);
}
