/*
 * Holds the LiveData that tells SettingActivity a host room-settings update has succeeded.
 * meetingSetting passes the request to MeetingModel and watches the returned NetStateLiveData with
 * a forever observer, posting true on success. Each observer's removal is queued and run in
 * onCleared, so observers outlive single calls but not the view model.
 */
package cn.rongcloud.sealmeeting.ui.activity.setting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;

public class SettingViewModel extends ViewModel {

    private MeetingModel meetingModel;
    private MutableLiveData<Boolean> netStateDataResult;
    /**
     * One removal action per meetingSetting call, run and cleared when the view model is
     * destroyed.
     */
    private final List<Runnable> observerRemovals = new ArrayList<>();

    public SettingViewModel(MeetingModel model) {
        this.meetingModel = model;
        netStateDataResult = new MutableLiveData<>();
    }

    private void setNetStateDataResult(boolean status) {
        // postValue lets this run on any thread; observers receive the value on the main thread.
        netStateDataResult.postValue(status);
    }

    public MutableLiveData<Boolean> getNetStateDataResult() {
        return netStateDataResult;
    }

    public void meetingSetting(String roomId, boolean isCloseMic, boolean isCloseCamera){
        // An empty room id sends nothing and posts no result.
        if (roomId.isEmpty()){
            return;
        }
        NetStateLiveData netStateLiveData = meetingModel.meetingSetting(roomId, isCloseMic, isCloseCamera);
        final Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Checks success on each change of the request state; nothing is posted when it is
                // not successful.
                if(netStateLiveData.isSuccess()) {
                    setNetStateDataResult(true);
                }
            }
        };
        // observeForever is used because a ViewModel has no lifecycle owner, which is why the
        // removal below is recorded.
        netStateLiveData.getNetStateMutableLiveData().observeForever(observer);
        observerRemovals.add(() -> netStateLiveData.getNetStateMutableLiveData().removeObserver(observer));
    }

    @Override
    protected void onCleared() {
        for (Runnable removal : observerRemovals) {
            removal.run();
        }
        observerRemovals.clear();
        super.onCleared();
    }
}
