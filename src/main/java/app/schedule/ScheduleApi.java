/*
 * Describes the schedule endpoints for Retrofit, each returning an RxJava Observable of the parsed
 * response. Paths are relative to the base URL of the Retrofit instance that builds this
 * interface. @Query values are appended to the URL, while @Body models are serialized by that
 * instance's converter.
 */
package app.schedule;

import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleAddUpRequestModel;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleDept;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmployeeAddUpModel;
import com.valdavo.iofficemx.network.model.ArrayResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface ScheduleApi {

    @GET("v2/Schedule/GetSchedules")
    Observable<List<Schedule>> getSchedules(@Query("start") String start, @Query("end") String end);

    /**
     * Unlike getSchedules, this wraps its list in ArrayResponseModel and names its range
     * parameters startDate and endDate.
     */
    @GET("v2/Schedule/GetDepCalendar")
    Observable<ArrayResponseModel<ScheduleDept>> getDepCalendar(@Query("orgId") int oid, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("v2/Schedule/GetScheduleDetail")
    Observable<Schedule> getScheduleDetail(@Query("scheduleId") int scheduleId);

    @POST("v2/Schedule/SaveSchedule")
    Observable<OperationResult> saveSchedule(@Body ScheduleAddUpRequestModel requestModel);

    /**
     * A POST that sends the id as a query parameter and carries no body.
     */
    @POST("v2/Schedule/DeleteSchedule")
    Observable<OperationResult> deleteSchedule(@Query("scheduleId") int scheduleId);

    @GET("v2/Schedule/GetScheduleEmps")
    Observable<List<ScheduleEmp>> getScheduleEmps(@Query("scheduleId") int scheduleId);

    @POST("v2/Schedule/AddScheduleEmps")
    Observable<OperationResult> addScheduleEmps(@Body ScheduleEmployeeAddUpModel addUpModel);


}
