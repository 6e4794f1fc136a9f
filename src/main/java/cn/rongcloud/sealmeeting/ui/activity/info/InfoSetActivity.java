/*
 * Lets the user set a display name and a portrait image. onCreate reads launch flags from the
 * intent's "bundle" extra, fills the name field and shows the cached portrait, then wires the
 * photo picker. Picked images go to InfoSetViewModel.uploadImgToken, and the view model's LiveData
 * reports upload and save results back to the observers here. A true value on the info-status
 * LiveData ends the screen, either opening MainActivity or just finishing, depending on the flags.
 * On a configuration change the layout, observers and EventBus registration are rebuilt, and the
 * name the user typed is kept.
 */
package cn.rongcloud.sealmeeting.ui.activity.info;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.combine_bitmap.CombineBitmap;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;
import cn.rongcloud.sealmeeting.databinding.RcActivityUserInfoBinding;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeeting.ui.widget.LoadingDialog;
import cn.rongcloud.sealmeetinglib.util.PhotoUtil;

import com.valdavo.iofficemx.common.dialog.SelectListener;
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

public class InfoSetActivity extends BaseSealMeetingActivity {

    /**
     * Replaced in onConfigurationChanged, so listeners and observers must be attached again to
     * each new binding.
     */
    private RcActivityUserInfoBinding dataInfoBinding;

    private InfoSetViewModel infoSetViewModel;

    /**
     * Stays true when no bundle is passed. It hides the back arrow, makes the starting name come
     * from get10UserName, and makes a successful save open MainActivity.
     */
    private boolean isFromSplash = true;

    /**
     * When true, a successful save opens MainActivity and passes dataString along, instead of
     * following isFromSplash.
     */
    private boolean isJumpStart = false;

    /**
     * Tracks the name field's current text. It is set at construction, may be replaced in
     * initView, and is updated on every edit.
     */
    private String editName;

    /**
     * Built only once, because initImgUpload creates it only while it is null. The same instance
     * therefore survives configuration rebuilds.
     */
    private PhotoUtil photoUtil;

    /**
     * Created only in onActivityResult for request code 2 with RESULT_OK. It stays null until
     * then.
     */
    private LoadingDialog updatePortraitLoading;

    /**
     * Reused list that holds the single character used to draw the default portrait.
     */
    private ArrayList<String> userNames = new ArrayList<String>();

    private String dataString;

    {
        // Runs at construction, before onCreate, so editName already holds the cached name unless
        // initView replaces it.
        editName = CacheManager.getInstance().getUserName();
    }

    private void initData() {
        // If reading the extras fails for any reason, the defaults set on the fields stay in
        // effect.
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                isFromSplash = bundle.getBoolean("isFromSplash", true);
                isJumpStart = bundle.getBoolean("is_jump_main_request_meeting_info", false);
                dataString = bundle.getString("schemeDataString");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs infoSetViewModel and dataInfoBinding assigned first. It attaches the picker dialog and
     * the three upload observers to the current binding.
     */
    private void initImgUpload() {
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(new PhotoUtil.OnPhotoResultListener() {
                @Override
                public void onPhotoResult(Uri thumbUrl, Uri largeImageUrl) {
                    // Both URIs are handed over. The upload type returned by the server decides
                    // whether only the thumbnail or both images are uploaded.
                    infoSetViewModel.uploadImgToken(largeImageUrl, thumbUrl);
                }

                @Override
                public void onPhotoCancel() {
                }
            });
        }

        // Set on every call, so it follows the user id cached at that moment.
        photoUtil.setTargetId(CacheManager.getInstance().getUserId());
        dataInfoBinding.infoEditImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] mDatas = new String[]{"拍一张", "从手机相册选择"};
                SelectDialogBuilder selectDialogBuilder = new SelectDialogBuilder(mContext);
                selectDialogBuilder.setItems(Arrays.asList(mDatas));
                selectDialogBuilder.setSelectListener(new SelectListener() {
                    @Override
                    public void onSelected(int which, @NonNull String text) {
                        // Indices match the order of mDatas: 0 opens the camera and 1 opens the
                        // album picker.
                        if (which == 0) {
                            photoUtil.takePicture(InfoSetActivity.this);
                        }
                        if (which == 1) {
                            photoUtil.selectPicture(InfoSetActivity.this);
                        }
                    }
                });
                selectDialogBuilder.show();
            }
        });
        // Receives the local URI when the large image upload succeeds, or null when it fails.
        infoSetViewModel.getLargeUrlLiveData().observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                if (uri != null) {
                    dataInfoBinding.infoImg.setImageURI(uri);
                    photoUtil.clearCropFile(uri);
                } else {
                    showToast(R.string.info_img_upload_fail);
                }

                // Called on both outcomes, so the loading dialog closes on success and on failure
                // alike.
                updatePortraitLoading.dismiss();
            }
        });
        // Unlike the large image observer, a null thumbnail result closes the dialog without
        // showing a toast.
        infoSetViewModel.getThumbUrlLiveData().observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                if (uri != null) {
                    dataInfoBinding.infoImg.setImageURI(uri);
                    CacheManager.getInstance().cacheOffLineUri(uri);
                    //广播新的头像地址
                    EventBus.getDefault().post(new Event.ThumbUriEvent(Uri.parse(CacheManager.getInstance().getUserPortrait())));
                    photoUtil.clearCropFile(uri);
                }
                updatePortraitLoading.dismiss();
            }
        });
        infoSetViewModel.getUpdateUserInfoLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                aBoolean.booleanValue();
            }
        });
    }

    /**
     * Requires initData to have run first, because isFromSplash decides the starting name.
     */
    private void initView() {

        dataInfoBinding.infoCustomTitle.getLeftImg().setOnClickListener(this);
        // The version shown is the fixed string "1.0.0", formatted into login_version.
        dataInfoBinding.infoVersion.setText(String.format(getString(R.string.login_version), "1.0.0"));



        // onResume may later replace this image with a generated bitmap when no portrait is
        // cached.
        GlideManager.getInstance().loadCircleImg(Uri.parse(CacheManager.getInstance().getUserPortrait()), dataInfoBinding.infoImg);
        if (isFromSplash) {
            //如果是启动页进来的，使用 get10UserName() 作为初始名字
            editName = CacheManager.getInstance().get10UserName();
        }
        dataInfoBinding.infoEditName.setText(editName);
        // Gives the view model the starting name before the user edits anything.
        infoSetViewModel.setInfoSetNameChangeLiveData(editName);


        setEditViewColor(dataInfoBinding.infoEditName, dataInfoBinding.infoEditName.getText().toString().isEmpty());
        infoSetViewModel.getInfoSetInfoStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts. Any other value is ignored.
                if (aBoolean) {
                    if (isJumpStart) {
                        Bundle bundle = new Bundle();
                        bundle.putString("schemeDataString", dataString);
                        bundle.putBoolean("isHttp", false);
                        jumpActionAndSetData(MainActivity.class, true, bundle);
                        // Returning here skips the success toast.
                        return;
                    } else {
                        //启动页进来的 跳转到首页
                        if (isFromSplash) {
                            jumpActionAndFinish(MainActivity.class);
                        } else {
                            //其它页面进来的 直接退到之前的页面即可
                            finish();
                        }
                    }
                    // Reached only when isJumpStart is false, after the activity has been asked to
                    // finish.
                    showToast(R.string.info_submit_success);
                }
            }
        });
        // Keeps editName and the view model in step with every edit. onConfigurationChanged
        // depends on this to restore the typed name.
        dataInfoBinding.infoEditName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                editName = dataInfoBinding.infoEditName.getText().toString();
                setEditViewColor(dataInfoBinding.infoEditName, dataInfoBinding.infoEditName.getText().toString().isEmpty());
                infoSetViewModel.setInfoSetNameChangeLiveData(dataInfoBinding.infoEditName.getText().toString());
            }
        });

    }

    /**
     * Runs on every resume. The back arrow is visible only when the screen was not opened from the
     * splash screen, which matches the check in onClick.
     */
    private void setResumeData() {

        if (!isFromSplash) {
            dataInfoBinding.infoCustomTitle.getLeftImg().setVisibility(View.VISIBLE);
        } else {
            dataInfoBinding.infoCustomTitle.getLeftImg().setVisibility(View.GONE);
        }
        // With no cached portrait, a default image is drawn from the last character of the cached
        // name. For example, "abc" gives "c". An empty name leaves the image as it was.
        if (CacheManager.getInstance().getUserPortrait().isEmpty()) {
            userNames.clear();
            String userNameTxt = CacheManager.getInstance().getUserName();
            if (!userNameTxt.isEmpty()) {
                String name = userNameTxt.substring(userNameTxt.length() - 1);
                userNames.add(name);
                Bitmap portrait = CombineBitmap.getInstance().getDefaultPortrait(this, null, userNames);
                dataInfoBinding.infoImg.setImageBitmap(portrait);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataInfoBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_user_info);
        // With the activity as owner, the provider returns the same InfoSetViewModel instance when
        // called again in onConfigurationChanged.
        infoSetViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(InfoSetViewModel.class);
        dataInfoBinding.setInfoViewModel(infoSetViewModel);
        dataInfoBinding.setLifecycleOwner(this);
        EventBusUtil.getInstance().registerEventBus(this);
        // initData must come before initView so the flags are read before the name is chosen.
        // initImgUpload needs the view model assigned just above.
        initData();
        initView();
        initImgUpload();
    }

    @Override
    public void onResume() {
        super.onResume();
        setResumeData();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Saved first, because initView may overwrite editName with get10UserName and reset the
        // field text.
        String typedName = editName;
        // Old observers are removed first so that initView and initImgUpload, which observe again
        // with this owner, do not leave two copies of each.
        infoSetViewModel.getInfoSetInfoStatusLiveData().removeObservers(this);
        infoSetViewModel.getLargeUrlLiveData().removeObservers(this);
        infoSetViewModel.getThumbUrlLiveData().removeObservers(this);
        infoSetViewModel.getUpdateUserInfoLiveData().removeObservers(this);
        dataInfoBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_user_info);
        infoSetViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(InfoSetViewModel.class);
        dataInfoBinding.setInfoViewModel(infoSetViewModel);
        dataInfoBinding.setLifecycleOwner(this);
        // Unregister, then register again, so the activity ends up registered once.
        EventBusUtil.getInstance().unRegisterEventBus(this);
        EventBusUtil.getInstance().registerEventBus(this);
        initData();
        initView();
        // Set after initView attached the watcher, so the watcher copies the typed name back into
        // editName and the view model.
        dataInfoBinding.infoEditName.setText(typedName);
        initImgUpload();
        setResumeData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3 and 4 go straight to PhotoUtil. Code 2 also shows the upload dialog first when
        // the result is RESULT_OK.
        switch (requestCode) {
            case 3:
            case 4:
                photoUtil.onActivityResult(this, requestCode, resultCode, data);
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    updatePortraitLoading = LoadingDialog.create(this).setDetailLabel(getString(R.string.upload_avatar_loading)).show();
                }
                photoUtil.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A click on the left title image finishes the screen only when it was not opened from the
        // splash screen.
        if (v.getId() == dataInfoBinding.infoCustomTitle.getLeftImgResourceId() && !isFromSplash) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestError(Event.ResultCodeSendEvent eventData) {
        int code = eventData.getCode();
        // Any code other than 10000 closes the portrait loading dialog, but only if that dialog
        // was ever created.
        if (code != 10000 && updatePortraitLoading != null) {
            updatePortraitLoading.dismiss();
        }
    }
}
