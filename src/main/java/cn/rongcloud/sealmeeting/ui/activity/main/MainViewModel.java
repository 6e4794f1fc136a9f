/*
 * Holds the LiveData that MainActivity observes for meeting history, configuration, meeting info
 * and app version. Each request method attaches observeForever to the LiveData returned by
 * MeetingModel or VersionModel, takes NetResult.getData() and posts it into the matching holder
 * with postValue, so the activity receives it on the main thread. History and configuration
 * holders exist from construction; meeting-info and version holders are created on the first get
 * or set, so the activity and the request callbacks use the same instance whichever runs first.
 */
package cn.rongcloud.sealmeeting.ui.activity.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.AppVersionRepo;
import cn.rongcloud.sealmeeting.bean.repo.ConfigurationRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.net.model.VersionModel;

import java.util.List;

public class MainViewModel extends ViewModel {
    private MeetingModel meetingModel;
    private MutableLiveData<List<MeetingHistoryRepo>> mainHistoryLiveData;
    private MutableLiveData<ConfigurationRepo> mainConfigurationLiveData;
    private MutableLiveData<MeetingInfoRepo> meetingInfoLiveData;
    private MutableLiveData<AppVersionRepo> versionRepoMutableLiveData;
    private VersionModel versionModel;

    /**
     * Only the history and configuration holders are created here; the other two are created
     * lazily by their getters and setters.
     */
    public MainViewModel(MeetingModel meetingModel, VersionModel versionModel) {
        this.meetingModel = meetingModel;
        this.versionModel = versionModel;
        mainHistoryLiveData = new MutableLiveData<>();
        mainConfigurationLiveData = new MutableLiveData<>();
    }

    /**
     * The version result's data, which may be null, is posted to the version holder; MainActivity
     * ignores a null value.
     */
    public void checkVersion(){
        Observer<NetResult<AppVersionRepo>> observer = new Observer<NetResult<AppVersionRepo>>() {
            @Override
            public void onChanged(NetResult<AppVersionRepo> appVersionRepoNetResult) {
                AppVersionRepo repo = appVersionRepoNetResult.getData();
                setAppVersionLiveData(repo);
            }
        };
        versionModel.checkVersion().observeForever(observer);
    }

    /**
     * Creates the holder on first use so observing before or after the response arrives reaches
     * the same instance.
     */
    public MutableLiveData<AppVersionRepo> getAppVersionLiveData() {
        if(versionRepoMutableLiveData == null){
            versionRepoMutableLiveData = new MutableLiveData<>();
        }
        return versionRepoMutableLiveData;
    }

    public void setAppVersionLiveData(AppVersionRepo appVersionRepo) {
        if(versionRepoMutableLiveData == null){
            versionRepoMutableLiveData = new MutableLiveData<>();
        }
        // postValue may be called from any thread and delivers on the main thread; if several
        // values are posted before delivery, observers see only the last one.
        versionRepoMutableLiveData.postValue(appVersionRepo);
    }

    /**
     * Each call adds a new forever-observer to the model's history LiveData and posts whatever
     * list it carries, including null, which MainActivity logs and skips.
     */
    public void getHistory() {
        Observer<NetResult<List<MeetingHistoryRepo>>> observer = new Observer<NetResult<List<MeetingHistoryRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingHistoryRepo>> listNetResult) {
                List<MeetingHistoryRepo> data = listNetResult.getData();
                setMainHistoryLiveData(data);
            }
        };
        meetingModel.getHistory().observeForever(observer);
    }

    public MutableLiveData<List<MeetingHistoryRepo>> getMainHistoryLiveData() {
        return mainHistoryLiveData;
    }

    public void setMainHistoryLiveData(List<MeetingHistoryRepo> mainHistoryLiveData) {
        this.mainHistoryLiveData.postValue(mainHistoryLiveData);
    }


    /**
     * Posts the configuration data, possibly null, into the configuration holder that MainActivity
     * reads for the share URL.
     */
    public void getConfiguration() {
        Observer<NetResult<ConfigurationRepo>> observer = new Observer<NetResult<ConfigurationRepo>>() {
            @Override
            public void onChanged(NetResult<ConfigurationRepo> listNetResult) {
                setMainConfigurationLiveData(listNetResult.getData());
            }
        };
        meetingModel.getConfiguration().observeForever(observer);
    }

    public MutableLiveData<ConfigurationRepo> getConfigurationLiveData() {
        return mainConfigurationLiveData;
    }

    public void setMainConfigurationLiveData(ConfigurationRepo mainConfigurationLiveData) {
        this.mainConfigurationLiveData.postValue(mainConfigurationLiveData);
    }


    public MutableLiveData<MeetingInfoRepo> getMeetingInfoLiveData() {
        if(meetingInfoLiveData == null){
            meetingInfoLiveData = new MutableLiveData<>();
        }
        return meetingInfoLiveData;
    }

    public void setMeetingInfoLiveData(MeetingInfoRepo mainHistoryLiveData) {
        if(meetingInfoLiveData == null){
            meetingInfoLiveData = new MutableLiveData<>();
        }
        this.meetingInfoLiveData.postValue(mainHistoryLiveData);
    }

    /**
     * The info for meetingId is posted into the meeting-info holder; MainActivity compares it by
     * identity with the value held before this request to ignore stale data.
     */
    public void requestMeetingInfo(String meetingId) {
        Observer<NetResult<MeetingInfoRepo>> observer = new Observer<NetResult<MeetingInfoRepo>>() {
            @Override
            public void onChanged(NetResult<MeetingInfoRepo> listNetResult) {
                MeetingInfoRepo data = listNetResult.getData();
                setMeetingInfoLiveData(data);
            }
        };
        meetingModel.meetingInfo(meetingId).observeForever(observer);
    }
}
