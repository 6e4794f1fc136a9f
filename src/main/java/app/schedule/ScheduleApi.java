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

import ug.f_2;

public interface ScheduleApi {

    @GET("v2/Schedule/GetSchedules")
    f_2<List<Schedule>> getSchedules(@Query("start") String start, @Query("end") String end);

    @GET("v2/Schedule/GetDepCalendar")
    f_2<ArrayResponseModel<ScheduleDept>> getDepCalendar(@Query("orgId") int oid, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("v2/Schedule/GetScheduleDetail")
    f_2<Schedule> getScheduleDetail(@Query("scheduleId") int scheduleId);

    @POST("v2/Schedule/SaveSchedule")
    f_2<OperationResult> saveSchedule(@Body ScheduleAddUpRequestModel requestModel);

    @POST("v2/Schedule/DeleteSchedule")
    f_2<OperationResult> deleteSchedule(@Query("scheduleId") int scheduleId);

    @GET("v2/Schedule/GetScheduleEmps")
    f_2<List<ScheduleEmp>> getScheduleEmps(@Query("scheduleId") int scheduleId);

    @POST("v2/Schedule/AddScheduleEmps")
    f_2<OperationResult> addScheduleEmps(@Body ScheduleEmployeeAddUpModel addUpModel);


}
