/*
 * Checks the entered name and code, then asks MeetingModel to join and posts the returned data to
 * a LiveData that the start screen observes. joinMeeting returns only whether a request was sent;
 * the result arrives later through getJoinMeetingMutableLiveData and may be null.
 */
package cn.rongcloud.sealmeeting.ui.activity.start;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;

/**
 * 入会页面的视图模型
 */
public class StartMeetingViewModel extends ViewModel {
    private MutableLiveData<JoinMeetingRepo> joinMeetingMutableLiveData;
    private MeetingModel meetingModel;

    public StartMeetingViewModel(MeetingModel model) {
        this.meetingModel = model;
        joinMeetingMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<JoinMeetingRepo> getJoinMeetingMutableLiveData() {
        return joinMeetingMutableLiveData;
    }

    /**
     * 加入会议
     *
     * @param subject     主题
     * @param name        名称
     * @param meetingCode － 会议唯一标志
     * @param password    密码
     * @return boolean success
     */
    public boolean joinMeeting(final String subject, final String name,final String meetingCode, String password) {
        // An empty name or code shows a toast and returns false, and no request is made.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(R.string.start_tv_meeting_name_null);
            return false;
        }
        if (TextUtils.isEmpty(meetingCode)) {
            ToastUtil.showToast(R.string.start_tv_meeting_code_null);
            return false;
        }

        // observeForever is not tied to a lifecycle, and each call adds an observer to the
        // LiveData that meetingModel.joinMeeting returns for that request. The meeting code is
        // cached on every response, including ones with no data.
        meetingModel.joinMeeting(subject, name, meetingCode, password).observeForever(new Observer<NetResult<JoinMeetingRepo>>() {
            @Override
            public void onChanged(NetResult<JoinMeetingRepo> joinMeetingRepoNetResult) {
                CacheManager.getInstance().cacheMeetingCallCode(meetingCode);

                setJoinMeetingMutableLiveData(joinMeetingRepoNetResult.getData());
            }
        });

        // True means the request was sent, not that the join succeeded.
        return true;
    }


    public void setJoinMeetingMutableLiveData(JoinMeetingRepo meetingRepo) {
        // postValue can be called from any thread; the observer gets the value on the main thread,
        // and several posts made before delivery arrive as the last one.
        joinMeetingMutableLiveData.postValue(meetingRepo);
    }

}
