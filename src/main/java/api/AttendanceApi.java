/*
 * Attendance endpoints: the nested Service interface declares the HTTP calls, and each static
 * method builds that service for the given context and returns the Observable wrapped by
 * addCustomSubscribe, which this class inherits from BaseApi. The result types differ: clock-in
 * details is a bare model, clockIn a BaseResponseModel of Boolean, month attendance and summary
 * bare lists, and clock-in records a paged model. Callers subscribe to the returned Observable to
 * get the result.
 */
package api;

import android.content.Context;

import com.valdavo.iofficemx.module.attendance.model.AttendanceItem;
import com.valdavo.iofficemx.module.attendance.model.ClockIn;
import com.valdavo.iofficemx.module.attendance.model.ClockInDetails;
import com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel;
import com.valdavo.iofficemx.module.attendance.model.SummaryItems;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;

import java.util.List;

import app.api.BaseApi;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 考勤: clock in, month attendance, summary and department clock-in records.
 */
public class AttendanceApi extends BaseApi {

    public interface Service {
        @GET("v2/Attendance/ClockInDetails")
        Observable<ClockInDetails> getClockInDetails();

        /**
         * The ClockIn object is sent as the POST request body, and the answer comes back wrapped
         * in a BaseResponseModel holding a Boolean.
         */
        @POST("v2/Attendance/ClockIn")
        Observable<BaseResponseModel<Boolean>> clockIn(@Body ClockIn clockIn);

        /** month as "yyyy-M" */
        @GET("v2/Attendance/MonthAttendance")
        Observable<List<AttendanceItem>> getMonthAttendance(@Query("month") String month);

        /**
         * Takes the same month query parameter as getMonthAttendance but returns SummaryItems.
         */
        @GET("v2/Attendance/Summary")
        Observable<List<SummaryItems>> getSummary(@Query("month") String month);

        /** path: organisation path of the department, date as "yyyy-MM-dd" */
        @GET("v2/Attendance/ClockInRecords")
        Observable<PagedQueryResponseModel<ClockInRecordModel>> queryClockInRecords(
                @Query("path") String path, @Query("date") String date,
                @Query("page") int page, @Query("size") int size,
                @Query("searchText") String searchText);
    }

    /**
     * A new service is asked of ApiClient on each call; nothing is kept in this class.
     */
    private static Service service(Context context) {
        return ApiClient.createService(context, Service.class);
    }

    public static Observable<ClockInDetails> getClockInDetails(Context context) {
        return addCustomSubscribe(service(context).getClockInDetails());
    }

    public static Observable<BaseResponseModel<Boolean>> clockIn(Context context, ClockIn clockIn) {
        return addCustomSubscribe(service(context).clockIn(clockIn));
    }

    public static Observable<List<AttendanceItem>> getMonthAttendance(Context context, String month) {
        return addCustomSubscribe(service(context).getMonthAttendance(month));
    }

    public static Observable<List<SummaryItems>> getSummary(Context context, String month) {
        return addCustomSubscribe(service(context).getSummary(month));
    }

    /**
     * page and size are primitives, so they are always sent; a null path, date or searchText is
     * left out of the query by Retrofit.
     */
    public static Observable<PagedQueryResponseModel<ClockInRecordModel>> queryClockInRecords(
            Context context, String path, String date, int page, int size, String searchText) {
        return addCustomSubscribe(service(context).queryClockInRecords(path, date, page, size, searchText));
    }
}
