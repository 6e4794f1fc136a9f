/*
 * Turns three control-model network calls (create a whiteboard, delete a whiteboard room, end a
 * meeting) into LiveData values that a screen can observe. Each request method checks its id,
 * starts the call and attaches a forever observer to the LiveData it gets back. When a result
 * arrives, that observer posts it into one of three MutableLiveData fields, all created in the
 * constructor. Creation forwards the response payload. Deletion and ending post TRUE only when the
 * call reports success, so a failed call produces no update.
 */
package cn.rongcloud.sealmeeting.ui.activity.white;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.CreateWhiteRepo;
import cn.rongcloud.sealmeeting.net.model.ControlModel;

public class WhiteViewModel extends ViewModel {

  /**
   * Holds the latest whiteboard creation payload; screens read it through the matching getter and
   * are fed by setCreateWhiteRepoMutableLiveData.
   */
  private MutableLiveData<CreateWhiteRepo>        createWhiteRepoMutableLiveData;
  private MutableLiveData<Boolean>                deleteWhiteRepoMutableLiveData;
  private MutableLiveData<Boolean>                endMeetingRepoMutableLiveData;
  private ControlModel controlModel;

  public WhiteViewModel(ControlModel controlModel) {
    this.controlModel = controlModel;
    createWhiteRepoMutableLiveData = new MutableLiveData<>();
    deleteWhiteRepoMutableLiveData = new MutableLiveData<>();
    endMeetingRepoMutableLiveData = new MutableLiveData<>();
  }

  /***
   * 创建白板
   */
  public boolean createWhiteMeeting(String meetingId) {
    // TextUtils.isEmpty also covers null, so a null or empty id returns false without sending a
    // request, and the caller can tell that nothing was started.
    if (TextUtils.isEmpty(meetingId)) {
      return false;
    }
    // A ViewModel has no LifecycleOwner, so the request result is observed with observeForever.
    // Each call attaches its own observer to the LiveData that this request returns.
    controlModel.createWhiteMeeting(meetingId).observeForever(
        new Observer<NetResult<CreateWhiteRepo>>() {
          @Override
          public void onChanged(NetResult<CreateWhiteRepo> createMeetingRepoNetResult) {
            // Only the payload of the NetResult is passed on; the wrapper is dropped before
            // posting.
            setCreateWhiteRepoMutableLiveData(createMeetingRepoNetResult.getData());
          }
        });
    return true;
  }

  public void deleteWhiteMeeting(String whiteRoomId) {
    if (TextUtils.isEmpty(whiteRoomId)) {
      return;
    }
    NetStateLiveData deleteWhiteRoom =
        controlModel.deleteWhiteRoom(whiteRoomId);
    // The observer fires on every state change of the request, but it checks isSuccess each time,
    // so only a successful state posts TRUE.
    deleteWhiteRoom.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
      @Override
      public void onChanged(Integer code) {
        if (deleteWhiteRoom.isSuccess()) {
          setDeleteWhiteRepoMutableLiveData(Boolean.TRUE);
        }
      }
    });
  }

  public void endMeeting(String meetingId) {
    // meetingId must not be null, because isEmpty is called on it directly; an empty id returns
    // without a request.
    if (meetingId.isEmpty()) {
      return;
    }
    NetStateLiveData endMeetingLive =
        controlModel.endMeeting(meetingId);
    endMeetingLive.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
      @Override
      public void onChanged(Integer code) {
        if (endMeetingLive.isSuccess()) {
          setEndMeetingRepoMutableLiveData(Boolean.TRUE);
        }
      }
    });
  }

  /**
   *  ===================================getter/setter============================================
   */

  public MutableLiveData<CreateWhiteRepo> getCreateWhiteRepoMutableLiveData() {
    return createWhiteRepoMutableLiveData;
  }

  public MutableLiveData<Boolean> getDeleteWhiteRepoMutableLiveData() {
    return deleteWhiteRepoMutableLiveData;
  }

  public MutableLiveData<Boolean> getEndMeeRepoMutableLiveData() {
    return endMeetingRepoMutableLiveData;
  }

  public void setCreateWhiteRepoMutableLiveData(CreateWhiteRepo createWhiteRepoMutableLiveData) {
    // postValue may be called from any thread and delivers on the main thread; if several posts
    // land before that, observers see only the last value.
    this.createWhiteRepoMutableLiveData.postValue(createWhiteRepoMutableLiveData);
  }

  public void setDeleteWhiteRepoMutableLiveData(Boolean deleteWhiteRepoMutableLiveData) {
    this.deleteWhiteRepoMutableLiveData.postValue(deleteWhiteRepoMutableLiveData);
  }

  public void setEndMeetingRepoMutableLiveData(Boolean endMeetingRepoMutableLiveData) {
    this.endMeetingRepoMutableLiveData.postValue(endMeetingRepoMutableLiveData);
  }

}
