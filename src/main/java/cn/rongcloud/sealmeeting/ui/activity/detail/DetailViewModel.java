/*
 * Runs the detail screen's requests, deleting a meeting and fetching user info for a meeting, and
 * exposes their results through MutableLiveData that DetailActivity observes. Each request's
 * NetStateLiveData is watched with observeForever, and a matching remover is queued so onCleared
 * detaches every such observer when the view model ends.
 */
package cn.rongcloud.sealmeeting.ui.activity.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史会议详情
 */
public class DetailViewModel extends ViewModel{

	/**
	 * Created lazily by its getter or setter, whichever runs first.
	 */
	private MutableLiveData<Boolean> deleteMeetingMutableLiveData;
	private MeetingModel meetingModel;

	private MutableLiveData<List<MeetingUserInfoRepo>> listMutableLiveData= new MutableLiveData<>();

	/**
	 * One entry per observeForever call; the entries are run and emptied in onCleared.
	 */
	private final List<Runnable> observerRemovers = new ArrayList<>();

	public DetailViewModel(MeetingModel meetingModel) {
		this.meetingModel = meetingModel;
	}


	public void deleteMeeting(String id){
		// An empty id shows the error toast and sends no request.
		if(id.isEmpty()){
			ToastUtil.showToast(R.string.error);
			return;
		}
		NetStateLiveData deleteMeetingLiveData = meetingModel.deleteMeeting(id);
		final Observer<Integer> deleteObserver = new Observer<Integer>() {
			@Override
			public void onChanged(Integer integer) {
				// Each state change forwards isSuccess at that moment; the activity acts only on
				// true.
				setDeleteMeetingMutableLiveData(deleteMeetingLiveData.isSuccess());
			}
		};
		deleteMeetingLiveData.getNetStateMutableLiveData().observeForever(deleteObserver);
		observerRemovers.add(() -> deleteMeetingLiveData.getNetStateMutableLiveData().removeObserver(deleteObserver));
	}

	public MutableLiveData<Boolean> getDeleteMeetingMutableLiveData() {
		if(deleteMeetingMutableLiveData == null){
			deleteMeetingMutableLiveData = new MutableLiveData<>();
		}
		return deleteMeetingMutableLiveData;
	}

	public MutableLiveData<List<MeetingUserInfoRepo>> getListMutableLiveData() {
		return listMutableLiveData;
	}


	public void meetingUserInfo(String id,List<String> userIds){
		NetStateLiveData<NetResult<List<MeetingUserInfoRepo>>> mutableLiveData = meetingModel.meetingUserInfo(id, userIds);
		final Observer<NetResult<List<MeetingUserInfoRepo>>> userInfoObserver = new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
			@Override
			public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
				// Forwards the result's data as it is, so null data reaches the activity, which
				// treats it as a deleted meeting.
				listMutableLiveData.setValue(listNetResult.getData());
			}
		};
		mutableLiveData.observeForever(userInfoObserver);
		// Each call adds another observer and remover, and all of them stay attached until
		// onCleared.
		observerRemovers.add(() -> mutableLiveData.removeObserver(userInfoObserver));
	}

	@Override
	protected void onCleared() {
		for (Runnable remover : observerRemovers) {
			remover.run();
		}
		observerRemovers.clear();
		super.onCleared();
	}

	public void setDeleteMeetingMutableLiveData(Boolean deleteMeetingMutableLiveData) {
		if(this.deleteMeetingMutableLiveData == null){
			this.deleteMeetingMutableLiveData = new MutableLiveData<>();
		}
		// postValue lets the callback deliver from any thread; observers receive the value on the
		// main thread.
		this.deleteMeetingMutableLiveData.postValue(deleteMeetingMutableLiveData);
	}

}
