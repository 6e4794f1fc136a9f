/*
 * Shows one meeting passed in by the launching intent, refreshes it from the server, and lets the
 * user join, share or delete it. onCreate builds the binding and three view models. initData then
 * reads the passed meeting, starts the refresh and the creator lookup, and observes the refreshed
 * meeting. initView wires the buttons and the remaining observers. Joining is gated by
 * currentIsAllowClick and a named countdown timer; the progress bar marks a pending join until a
 * result, an error event or the timer's finish clears it. A join opens the call screen only after
 * both the IM and RTC success callbacks have arrived.
 */
package cn.rongcloud.sealmeeting.ui.activity.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.TimeUtil;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.SendEmailBean;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.databinding.RcActivityDetailBinding;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.DetailRecordAdapter;
import cn.rongcloud.sealmeeting.ui.dialog.factory.InviteDialogFactory;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.util.CountDownCallBack;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnJoinMeetingListener;

import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议详情界面
 */
public class DetailActivity extends BaseSealMeetingActivity {

	public static final  String TAG                        = DetailActivity.class.getSimpleName();
	/**
	 * Timer name that, together with simpleName, keys the countdown which re-enables joining, so
	 * every create, start, stop and release call must use the same pair.
	 */
	private static final String clickCountDownTimer        = "detailAcJoinMeetingCountDownTimer";
	/**
	 * Guards against repeated join requests; it turns false when a join request is accepted and
	 * comes back on timer finish, join error, a result without an id, or a request error event.
	 */
	private boolean currentIsAllowClick;
	private MeetingHistoryRepo meetingHistoryRepo;
	private String             meetingId;
	private String             meetingSubject;
	/**
	 * Starts from the passed history entry and is overwritten by each server refresh, so later
	 * joins and shares use the newest number.
	 */
	private String             meetingNumber;
	private String             meetingTime;

	private StartMeetingViewModel startMeetingViewModel;
	private DetailViewModel       detailViewModel;
	private CallMeetingViewModel  callMeetingViewModel;
	private RcActivityDetailBinding dataDetailBinding;
	/**
	 * Set only by the server refresh and null until it arrives; it is used for the password join
	 * and the share dialog.
	 */
	private String password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentIsAllowClick = true;
		dataDetailBinding =
				DataBindingUtil.setContentView(DetailActivity.this, R.layout.rc_activity_detail);
		detailViewModel = new ViewModelProvider(this,new CommonViewModelFactory()).get(DetailViewModel.class);
		startMeetingViewModel = new ViewModelProvider(this,new CommonViewModelFactory()).get(StartMeetingViewModel.class);
		callMeetingViewModel = new ViewModelProvider(this,new CommonViewModelFactory()).get(CallMeetingViewModel.class);
		dataDetailBinding.setDetailViewModel(detailViewModel);
		dataDetailBinding.setStartMeetingViewModel(startMeetingViewModel);
		// Lets bound LiveData expressions in the layout update with this activity's lifecycle.
		dataDetailBinding.setLifecycleOwner(this);
		// initData must run before initView, because initView writes meetingSubject and
		// meetingNumber into the views.
		initData();
		initView();
		// Registered last and undone in onDestroy, so the password and error events only reach a
		// fully built screen.
		EventBusUtil.getInstance().registerEventBus(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dataDetailBinding.detailProgressBar.setVisibility(View.GONE);
		// Frees the timers registered under simpleName, including the join timer created in
		// initData.
		CountDownUtil.getInstance().releaseAllCountDownTimer(simpleName);
		EventBusUtil.getInstance().unRegisterEventBus(this);
	}

	private void initData() {
		// Created once here with the values 3000 and 1000 and started only by join attempts. Its
		// finish re-enables joining and hides a still-visible progress bar, so a join that never
		// reports back does not lock the button.
		CountDownUtil.getInstance()
		             .createTimer(simpleName, clickCountDownTimer, 3 * 1000, 1000,
		                          new CountDownCallBack() {
			                          @Override
			                          public void onFinish(String setTimerName) {
				                          currentIsAllowClick = true;
				                          if (dataDetailBinding.detailProgressBar.getVisibility() ==
				                              View.VISIBLE) {
					                          dataDetailBinding.detailProgressBar
							                          .setVisibility(View.GONE);
				                          }
			                          }
		                          });
		Bundle bundle = DetailActivity.this.getIntent().getBundleExtra("bundle");
		// A missing bundle or entry throws NullPointerException here and ends onCreate, so callers
		// must pass the meeting under these keys.
		Objects.requireNonNull(bundle);
		Serializable meetingRepo = bundle.getSerializable("meetingHistoryRepo");
		meetingHistoryRepo = (MeetingHistoryRepo) Objects.requireNonNull(meetingRepo);
		meetingId = meetingHistoryRepo.getId();
		// 从服务器查询最新的会议repo 并观察  onchanged status
		callMeetingViewModel.getMeetingInfoByDetail(meetingId);
		meetingSubject = meetingHistoryRepo.getSubject();
		meetingNumber = meetingHistoryRepo.getNumber();
		// Shown until the server refresh replaces it with a start-end range.
		meetingTime = TimeUtil.formatTime(meetingHistoryRepo.getStartDt());
		dataDetailBinding.detailMeetingTime.setText(meetingTime);
		String creatorId = meetingHistoryRepo.getCreatorId();
		// Holds only the creator id, so the lookup answers with the creator's name, and initView
		// reads index ids.size() - 1, which is 0.
		ids = new ArrayList<>();
		ids.add(creatorId);
		detailViewModel.meetingUserInfo(meetingId,ids);
		// Status 0 shows only the join button and any other status hides it; the share button is
		// hidden for every status.
		if(meetingHistoryRepo.getStatus() == 0){
			dataDetailBinding.detailBtShare.setVisibility(View.GONE);
			dataDetailBinding.detailBtJoin.setVisibility(View.VISIBLE);
		}else{
			dataDetailBinding.detailBtJoin.setVisibility(View.GONE);
			dataDetailBinding.detailBtShare.setVisibility(View.GONE);
		}
		// 监听会议是否改变
		callMeetingViewModel.getMeetingInfoRepoByDetail().observe(this, new Observer<MeetingInfoRepo>() {
			@Override
			public void onChanged(MeetingInfoRepo meetingInfoRepo) {
				// A null refresh leaves the values from the history entry on screen.
				if(meetingInfoRepo == null){
					return;
				}
				if(meetingInfoRepo.getStatus() == 0){
					dataDetailBinding.detailBtShare.setVisibility(View.GONE);
					dataDetailBinding.detailBtJoin.setVisibility(View.VISIBLE);
				}else{
					dataDetailBinding.detailBtJoin.setVisibility(View.GONE);
					dataDetailBinding.detailBtShare.setVisibility(View.GONE);
				}
				long startDt = meetingInfoRepo.getStartDt();
				long endDt = meetingInfoRepo.getEndDt();
				String time = TimeUtil.formatTimeSimpleToString(startDt, "yyyy.MM.dd HH:mm");
				String timeEnd = "";
				// An endDt of 0 shows only the start, as yyyy.MM.dd HH:mm; otherwise the end time
				// is appended, giving yyyy.MM.dd HH:mm-HH:mm.
				if(endDt != 0){
					timeEnd = time  + "-" +TimeUtil.formatTimeSimpleToString(endDt, "HH:mm");
				}else{
					timeEnd = time;
				}
				dataDetailBinding.detailMeetingTime.setText(timeEnd);
				meetingNumber = meetingInfoRepo.getNumber();
				// 判断是否加密
				password = meetingInfoRepo.getPassword();
				// The password row appears only for a non-null, non-empty password.
				if(meetingInfoRepo.getPassword() == null || meetingInfoRepo.getPassword().isEmpty()){
					dataDetailBinding.detailLinPwd.setVisibility(View.GONE);
				}else{
					dataDetailBinding.detailLinPwd.setVisibility(View.VISIBLE);
					dataDetailBinding.detailMeetingPassword.setText(meetingInfoRepo.getPassword());
				}
				// 录制文件
				List<String> recordFileUrls = meetingInfoRepo.getRecordFileUrls();
				// Each refresh that has recordings sets a new adapter and layout manager; a null
				// or empty list hides the list.
				if(recordFileUrls != null && recordFileUrls.size()>0){
					dataDetailBinding.detailMeetingRecycler.setVisibility(View.VISIBLE);
					DetailRecordAdapter recordAdapter = new DetailRecordAdapter(mContext,recordFileUrls);
					dataDetailBinding.detailMeetingRecycler.setLayoutManager(new LinearLayoutManager(mContext));
					dataDetailBinding.detailMeetingRecycler.setAdapter(recordAdapter);
					recordAdapter.setOnClickRecordItem(new DetailRecordAdapter.OnClickRecordItem() {
						@Override
						public void onClick(String url) {// 浏览器打开
							// Tries the stock browser by explicit class first. If starting it
							// throws, for example when that package is absent, the catch retries
							// with a plain VIEW intent so the system picks a handler, and a second
							// failure is only logged.
							try{
								Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
								intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
								startActivity(intent);
							}catch (Exception e){
								e.printStackTrace();
								try{
									Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
									startActivity(intent);
								}catch (Exception ex){
									ex.printStackTrace();
								}
							}
						}
						@Override
						public void onLongClick(String url) {// 复制链接
							// 将链接添加到粘贴板
							ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
							// The label is null; only the URL text is copied.
							ClipData clip = android.content.ClipData.newPlainText(null, url);
							cmb.setPrimaryClip(clip);
							showToast("copy success");
						}
					});
				}else{
					dataDetailBinding.detailMeetingRecycler.setVisibility(View.GONE);
				}
			}
		});
	}

	private List<String> ids;

	private void initView() {
		// 标题栏返回
		dataDetailBinding.detailCustomBar.setCallLeftImgClick(new CustomTitleBar.CallLeftImgClick() {
			@Override
			public void onClickLeftImg() {
				// Avoids calling finish again while the activity is already closing.
				if(!isFinishing()){
					finish();
				}
			}
		});
		// 会议主题
		dataDetailBinding.detailMeetingTitle.setText(meetingSubject);
		// 会议号
		dataDetailBinding.detailMeetingCode.setText(meetingNumber);
		// 观察会议发起人是否存在?
		detailViewModel.getListMutableLiveData().observe(this, new Observer<List<MeetingUserInfoRepo>>() {
			@Override
			public void onChanged(List<MeetingUserInfoRepo> data) {
				// A null or empty answer is taken as a deleted meeting, so the screen tells the
				// user and closes.
				if(data == null || data.isEmpty()){// 会议被删除
					showToast(R.string.detail_meeting_info_delete);
					finish();
				}else{// 存在
					// With the single requested id, this reads index 0, the creator's entry.
					MeetingUserInfoRepo meetingUserInfoRepo = data.get(ids.size() - 1);
					dataDetailBinding.detailSendUser.setText(meetingUserInfoRepo.getUserName());
				}
			}
		});
		// 分享
		dataDetailBinding.detailBtShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the invite from the history entry's subject and times plus the refreshed
				// number, with the meeting id appended to SHARELINK as the link.
				new InviteDialogFactory().buildDialog(DetailActivity.this,
				                                      DetailActivity.this,
				                                      meetingHistoryRepo.getSubject(), new SendEmailBean(
								TimeUtil.formatTimeSimpleToString(meetingHistoryRepo.getStartDt(), "yyyy/MM/dd HH:mm-") +
								TimeUtil.formatTimeHM(meetingHistoryRepo.getEndDt()), meetingNumber, password == null ? "" : meetingHistoryRepo.getPassword(), SHARELINK + meetingId)).show();
			}
		});
		// 加入
		dataDetailBinding.detailBtJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps while a join is pending.
				if (!currentIsAllowClick) {
					return;
				}
				// Joins with an empty password; the password retry runs from
				// onEventJoinMeetingNeedPassword.
				boolean joinMeetingResult = startMeetingViewModel.joinMeeting(meetingSubject,
				                                                              CacheManager
						                                                              .getInstance()
						                                                              .getUserName(),
				                                                              meetingNumber, "");
				// Only an accepted request locks the button, starts the release timer and shows
				// the progress bar; a false result leaves the screen unchanged.
				if (joinMeetingResult) {
					currentIsAllowClick = false;
					CountDownUtil.getInstance().startTimer(simpleName, clickCountDownTimer);
					dataDetailBinding.detailProgressBar.setVisibility(View.VISIBLE);
				}
			}
		});
		// 观察加入
		startMeetingViewModel.getJoinMeetingMutableLiveData().observe(this, new Observer<JoinMeetingRepo>() {
			@Override
			public void onChanged(JoinMeetingRepo joinMeetingRepo) {
				// A null result counts as failure. The button stays locked until the started timer
				// re-enables it at its finish, while the progress bar is hidden at once.
				if (joinMeetingRepo == null) {
					showToast(getResourceString(R.string.start_tv_meeting_error));
					currentIsAllowClick = false;
					CountDownUtil.getInstance().startTimer(simpleName, clickCountDownTimer);
					ThreadManager.getInstance().runOnUIThread(new Runnable() {
						@Override
						public void run() {
							dataDetailBinding.detailProgressBar.setVisibility(View.GONE);
						}
					});
					return;
				}
				// Two counts, one each from onIMSuccess and onRTCSuccess, so the call screen opens
				// only after both succeed, in either order.
				final CountDownLatch countDownLatch = new CountDownLatch(2);
				if (joinMeetingRepo.getId() != null) {
					MeetingLibManager.getInstance().joinMeeting(DetailActivity.this.mContext, joinMeetingRepo.getId(), new OnJoinMeetingListener() {
						// Kept from onRTCSuccess so that onIMSuccess, if it arrives second, can
						// still pass the room to jumpMeeting.
						private RCRTCRoom room;

						@Override
						public void onError(int code, String error) {
							// An error reopens the button at once instead of waiting for the
							// timer.
							showToast(R.string.meeting_join_error);
							CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
							currentIsAllowClick = true;
							ThreadManager.getInstance().runOnUIThread(new Runnable() {
								@Override
								public void run() {
									dataDetailBinding.detailProgressBar.setVisibility(View.GONE);
								}
							});
						}

						@Override
						public void onSuccess(MeetingControlInfoRepo meetingInfoRepo) {
							// Old meeting state is cleared before the new host, lock, speaker and
							// shared-resource values are cached; a lock status of 1 is cached as
							// locked.
							CacheManager.getInstance().clearMeetingInfo();
							CacheManager.getInstance().cacheMeetingHostId(meetingInfoRepo.getHostId());
							CacheManager.getInstance().cacheMeetingStatusIsLock(1 == meetingInfoRepo.getLockStatus());
							CacheManager.getInstance().cacheMeetingSpeakerId(meetingInfoRepo.getSpeakerId());
							CacheManager.getInstance().cacheMeetingResource(meetingInfoRepo.getResourceShareExtra());
						}

						@Override
						public void onIMSuccess(String userId) {
							countDownLatch.countDown();
							// Whichever callback brings the count to 0 opens the meeting.
							if (countDownLatch.getCount() == 0) {
								jumpMeeting(room);
							}
						}

						@Override
						public void onRTCSuccess(RCRTCRoom room) {
							this.room = room;
							countDownLatch.countDown();
							if (countDownLatch.getCount() == 0) {
								jumpMeeting(room);
							}
						}

						private void jumpMeeting(RCRTCRoom room) {
							ThreadManager.getInstance().runOnUIThread(new Runnable() {
								@Override
								public void run() {
									dataDetailBinding.detailProgressBar.setVisibility(View.GONE);
								}
							});
							CacheManager.getInstance().cacheMeetingUserName(CacheManager.getInstance().getUserName());
							Bundle bundle = new Bundle();
							// The call screen is opened with both video and audio flags false.
							bundle.putBoolean("video_status", false);
							bundle.putBoolean("audio_status", false);
							bundle.putSerializable("joinMeetingRepo", joinMeetingRepo);
							// Sticky, so the room stays available to the call screen, which is
							// started after this post.
							EventBus.getDefault().postSticky(new Event.SendRCRTCRoomEvent(room));
							jumpActionAndSetData(CallMeetingActivity.class, true, bundle);
						}
					});
				} else {
					// A result without an id ends the attempt and reopens the button at once.
					CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
					currentIsAllowClick = true;
					ThreadManager.getInstance().runOnUIThread(new Runnable() {
						@Override
						public void run() {
							dataDetailBinding.detailProgressBar.setVisibility(View.GONE);
						}
					});
				}
			}
		});
		// 删除
		dataDetailBinding.detailBtDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfirmDialogBuilder builder = new ConfirmDialogBuilder(DetailActivity.this.mContext);
				builder.setMessage(DetailActivity.this.getString(R.string.dialog_delete_meeting_content));
				builder.setConfirmText(R.string.dialog_positive, false);
				builder.setCancelText(R.string.dialog_negative);
				builder.setConfirmListener(new ConfirmListener() {
					@Override
					public void onConfirm() {
						// Only confirming sends the delete; the result comes back through
						// getDeleteMeetingMutableLiveData.
						detailViewModel.deleteMeeting(meetingId);
					}
				});
				builder.show();
			}
		});
		// 观察删除会议
		detailViewModel.getDeleteMeetingMutableLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				// False leaves the screen open without a message.
				if(aBoolean){
					showToast(R.string.detail_delete_meeting_success);
					finish();
				}
			}
		});

	}

	// 接收创建会议加入密码请求
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventJoinMeetingNeedPassword(Event.JoinMeetingNeedPasswordEvent event) {
		joinMeetingPassword();
	}

	/**
	 * Repeats the join with the password from the latest refresh. On an accepted request it locks
	 * the button and starts the timer, but it leaves the progress bar as it is.
	 */
	private void joinMeetingPassword() {
		boolean joinMeetingResult = startMeetingViewModel.joinMeeting(meetingSubject,
		                                                              CacheManager.getInstance().getUserName(),
				meetingNumber, password);
		if (joinMeetingResult) {
			currentIsAllowClick = false;
			CountDownUtil.getInstance()
			             .startTimer(simpleName, clickCountDownTimer);
		}
	}
	// 加入会议密码错误事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventJoinMeetingPasswordError(Event.JoinMeetingPasswordErrorEvent event) {
	}

	// 接收 http请求错误事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventRequestError(Event.ResultCodeSendEvent event) {
		// Code 10000 is not treated as an error. Any other code resets a pending join, recognized
		// by a visible progress bar, without waiting for the timer.
		if(event.getCode() != 10000){
			if(dataDetailBinding.detailProgressBar.getVisibility() == View.VISIBLE){
				CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
				currentIsAllowClick = true;
				ThreadManager.getInstance().runOnUIThread(new Runnable() {
					@Override
					public void run() {
						dataDetailBinding.detailProgressBar.setVisibility(View.GONE);
					}
				});
			}
		}
	}
}
