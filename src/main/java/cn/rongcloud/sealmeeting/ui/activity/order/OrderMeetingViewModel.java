/*
 * Validates a scheduling request and submits it through MeetingModel. The start and end sent are
 * the millis cached in CacheManager, not the string arguments. The response data is posted to
 * netStateLiveData, which the screen observes.
 */
package cn.rongcloud.sealmeeting.ui.activity.order;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.ScheduleRepo;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;

public class OrderMeetingViewModel extends ViewModel {
    private MeetingModel meetingModel;
    private MutableLiveData< ScheduleRepo > netStateLiveData;
    /**
     * Marker returned by the screen for a too-short password. orderMeeting compares pwd against
     * it.
     */
    private final String PASSWORDERROR = "error";

    public OrderMeetingViewModel( MeetingModel model ) {
        meetingModel = model;
        netStateLiveData = new MutableLiveData<>();
    }

    public MutableLiveData< ScheduleRepo > getNetStateLiveData() {
        return netStateLiveData;
    }

    /**
     * Checks run in order and the first failure shows a toast and returns. startTime and time are
     * only checked for emptiness. pwd must not be null.
     */
    public void orderMeeting( String theme, String startTime,
                              String time, String description,
                              String pwd, boolean isLive ) {
        if ( TextUtils.isEmpty( theme ) ) {
            ToastUtil.showToast( R.string.order_meeting_title_null );
            return;
        }
        if ( TextUtils.isEmpty( startTime ) ) {
            ToastUtil.showToast( R.string.order_meeting_start_null );
            return;
        }
        if ( TextUtils.isEmpty( time ) ) {
            ToastUtil.showToast( R.string.order_meeting_sustain_null );
            return;
        }
        // For example, a cached end of 0 with any positive start fails here.
        if ( CacheManager.getInstance().getMeetingStartTime() >
                CacheManager.getInstance().getMeetingEndTime() ) {
            ToastUtil.showToast( R.string.order_meeting_sustain_error );
            return;
        }
        if ( pwd.equals( PASSWORDERROR ) ) {
            ToastUtil.showToast( R.string.order_meeting_pwd_format_error );
            return;
        }
        // Each call registers a new forever observer on the returned LiveData.
        meetingModel.scheduleMeeting( theme, CacheManager.getInstance().getMeetingStartTime(),
                CacheManager.getInstance().getMeetingEndTime(), description, pwd, isLive )
                .observeForever( new Observer< NetResult< ScheduleRepo > >() {
                    @Override
                    public void onChanged( NetResult< ScheduleRepo > netResult ) {
                        // Failed requests post null data, which the screen reports as a failure.
                        setNetStateLiveData( netResult.getData() );
                    }
                } );

    }

    /**
     * Uses postValue, so it can be called from any thread and the value reaches observers on the
     * main thread.
     */
    public void setNetStateLiveData( ScheduleRepo scheduleRepo ) {
        netStateLiveData.postValue( scheduleRepo );
    }

    public String getPASSWORDERROR() {
        return PASSWORDERROR;
    }
}
