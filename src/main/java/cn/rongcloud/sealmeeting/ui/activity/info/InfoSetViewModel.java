/*
 * Holds the profile screen's state and runs its network work: saving a display name, and uploading
 * a portrait then saving its path. Each LiveData is created lazily, so the activity can observe it
 * before anything is posted. submitInfo validates the name and reports success on the info-status
 * LiveData. uploadImgToken fetches an upload token, uploads the thumbnail (QINIU) or both images
 * (RCX) through ImgUploadManager, and posts each file's result. After each successful upload it
 * calls updateUserInfo to save the uploaded path as the portrait. Request results are observed
 * with observeForever, so no lifecycle owner is needed.
 */
package cn.rongcloud.sealmeeting.ui.activity.info;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.PatternUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.UploadImgTokenRepo;
import cn.rongcloud.sealmeeting.common.listener.OnRcxUploadImgListener;
import cn.rongcloud.sealmeeting.net.model.UserModel;
import cn.rongcloud.sealmeeting.sealmeetingenum.MediaType;
import cn.rongcloud.sealmeeting.upload.ImgUploadEnum;
import cn.rongcloud.sealmeeting.upload.ImgUploadManager;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class InfoSetViewModel extends ViewModel {

    private final static String TAG = "InfoSetViewModel";
    /**
     * Comes from the constructor. Every network request here goes through it.
     */
    private UserModel userModel;

    /**
     * Set to true once the server accepts a new name. The activity navigates away when it sees
     * this.
     */
    private MutableLiveData<Boolean> infoSetInfoStatusLiveData;

    /**
     * Mirrors the activity's name field and is written on every edit.
     */
    private MutableLiveData<String> infoSetNameChangeLiveData;

    /**
     * Each image's result: the local URI on success, null on failure.
     */
    private MutableLiveData<Uri> largeUrlLiveData;
    private MutableLiveData<Uri> thumbUrlLiveData;

    /**
     * Set to true once an uploaded portrait path is saved.
     */
    private MutableLiveData<Boolean> updateUserInfoLiveData;

    /**
     * Holds the most recent modify request. Each call to submitInfo or updateUserInfo replaces it.
     */
    private NetStateLiveData<NetResult<Void>> netResultNetStateLiveData;
    private NetStateLiveData<NetResult<UploadImgTokenRepo>> uploadImgTokenReqNetStateLiveData;

    public InfoSetViewModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * The getters create the LiveData only on first use and return the same instance afterwards,
     * so observers added early still receive later posts.
     */
    public MutableLiveData<Boolean> getInfoSetInfoStatusLiveData() {
        if (infoSetInfoStatusLiveData == null) {
            infoSetInfoStatusLiveData = new MutableLiveData<>();
        }
        return infoSetInfoStatusLiveData;
    }

    public MutableLiveData<String> getInfoSetNameChangeLiveData() {
        if (infoSetNameChangeLiveData == null) {
            infoSetNameChangeLiveData = new MutableLiveData<>();
        }
        return infoSetNameChangeLiveData;
    }

    public MutableLiveData<Uri> getLargeUrlLiveData() {
        if (largeUrlLiveData == null) {
            largeUrlLiveData = new MutableLiveData<>();
        }
        return largeUrlLiveData;
    }

    public MutableLiveData<Uri> getThumbUrlLiveData() {
        if (thumbUrlLiveData == null) {
            thumbUrlLiveData = new MutableLiveData<>();
        }
        return thumbUrlLiveData;
    }

    public MutableLiveData<Boolean> getUpdateUserInfoLiveData() {
        if (updateUserInfoLiveData == null) {
            updateUserInfoLiveData = new MutableLiveData<>();
        }
        return updateUserInfoLiveData;
    }


    public void setInfoSetInfoStatusLiveData(Boolean intSetSuccess) {
        if (infoSetInfoStatusLiveData == null) {
            infoSetInfoStatusLiveData = new MutableLiveData<>();
        }
        // postValue delivers on the main thread, so this can be called from network callbacks.
        // Several posts made before delivery leave only the last value.
        infoSetInfoStatusLiveData.postValue(intSetSuccess);
    }

    public void setInfoSetNameChangeLiveData(String editName) {
        if (infoSetNameChangeLiveData == null) {
            infoSetNameChangeLiveData = new MutableLiveData<>();
        }
        infoSetNameChangeLiveData.postValue(editName);
    }


    /**
     * An empty or null name shows info_name_null, and a name rejected by PatternUtil shows
     * info_name_error. Neither case sends a request.
     */
    public void submitInfo(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(R.string.info_name_null);
        } else if (!PatternUtil.stringFilterName(name)) {
            ToastUtil.showToast(R.string.info_name_error);
        } else {
            netResultNetStateLiveData = userModel.modify(name);
            netResultNetStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (netResultNetStateLiveData.isSuccess()) {
                        setInfoSetInfoStatusLiveData(true);
                        // The name is cached only after the server accepts it.
                        CacheManager.getInstance().cacheUserName(name);
                    } else {
                        ToastUtil.showToast(R.string.info_submit_fail);
                    }
                }
            });
        }
    }

    /**
     * Builds the portrait path from domain and key. An empty domain keeps the key alone; domain
     * "d" with key "k" gives "d/k". The cached name is sent unchanged.
     */
    public void updateUserInfo(String domain, String key, CountDownLatch countDownLatch) {
        String imgPath = key;
        String userName = CacheManager.getInstance().getUserName();
        if (!"".equals(domain)) {
            imgPath = domain + "/" + key;
        }
        String uploadUrl = imgPath;
        // Kept in a local so this observer checks its own request, even if a later call replaces
        // the field.
        final NetStateLiveData<NetResult<Void>> modifyResult = userModel.modify(userName, imgPath);
        netResultNetStateLiveData = modifyResult;
        modifyResult.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (modifyResult.isSuccess()) {
                    // Posts straight to the field without creating it, so
                    // getUpdateUserInfoLiveData must have been called first. The activity does
                    // this in initImgUpload.
                    updateUserInfoLiveData.postValue(true);
                    CacheManager.getInstance().cacheUserName(userName);
                    CacheManager.getInstance().cacheUserPortrait(uploadUrl);
                } else {
                    // The latch counts only failures. With QINIU the count is 1, so the first
                    // failure shows the toast. With RCX it is 2, so the toast appears only after
                    // both save requests fail.
                    countDownLatch.countDown();
                    if (countDownLatch.getCount() == 0) {
                        ToastUtil.showToast(R.string.info_submit_fail);
                    }
                }

            }
        });
    }

    /**
     * Requests an upload token, then branches on the returned type. Any type other than QINIU or
     * RCX uploads nothing.
     */
    public void uploadImgToken(Uri largeUrl, Uri thumbUrl) {
        uploadImgTokenReqNetStateLiveData = userModel.uploadImgToken();
        uploadImgTokenReqNetStateLiveData.observeForever(new Observer<NetResult<UploadImgTokenRepo>>() {
            @Override
            public void onChanged(NetResult<UploadImgTokenRepo> uploadImgTokenRepoNetResult) {
                UploadImgTokenRepo repo = uploadImgTokenRepoNetResult.getData();
                // The type selects the upload backend. uploadUrl is passed only on the RCX path.
                int type = repo.getType();
                String uploadToken = repo.getUploadToken();
                String domain = repo.getDomain();
                String uploadUrl = repo.getUploadUrl();
                if (type == ImgUploadEnum.QINIU.getType()) {
                    // The count is 1 because the QINIU path uploads only the thumbnail. largeUrl
                    // is not used here.
                    CountDownLatch countDownLatch = new CountDownLatch(1);

                    if (thumbUrl != null && !TextUtils.isEmpty(thumbUrl.getPath())) {
                        File thumbFile = new File(thumbUrl.getPath());
                        // A missing thumbnail file is logged, then created empty so the upload
                        // still has a file to send.
                        if (!thumbFile.exists()) {
                            SLog.e(TAG, thumbFile + " file does not exist");

                            try {
                                if (thumbFile.createNewFile()) {
                                    SLog.e(TAG, "thumbFile文件不存在且新建成功");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        ImgUploadManager.getInstance().uploadImg(uploadToken, thumbFile, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                SLog.e("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                if (info.isOK()) {
                                    SLog.e("qiniu", "thumbFile Upload Success");
                                    // The thumbnail is posted before the path is saved, so the
                                    // activity shows it even if updateUserInfo later fails.
                                    thumbUrlLiveData.postValue(thumbUrl);
                                    updateUserInfo(domain, key, countDownLatch);
                                } else {
                                    thumbUrlLiveData.postValue(null);
                                    SLog.e("qiniu", "thumbFile Upload Fail");
                                }
                            }
                        });
                    }

                }
                if (type == ImgUploadEnum.RCX.getType()) {
                    // The count is 2 because two uploads may each lead to their own save request.
                    CountDownLatch countDownLatch = new CountDownLatch(2);
                    if (largeUrl != null && !TextUtils.isEmpty(largeUrl.getPath())) {
                        File largeFile = new File(largeUrl.getPath());
                        if (!largeFile.exists()) {
                            SLog.e(TAG, largeFile + " file does not exist");
                        }
                        ImgUploadManager.getInstance().uploadImgRCX(uploadUrl, domain, uploadToken, largeFile, MediaType.FILE_IMAGE.getName(), new OnRcxUploadImgListener() {
                            @Override
                            public void onError(String message) {
                                largeUrlLiveData.postValue(null);
                                SLog.e("RCX", "largeImageFile Upload Fail");
                            }

                            @Override
                            public void onSuccess(String key) {
                                SLog.e("RCX", "largeImageFile Upload Success");
                                largeUrlLiveData.postValue(largeUrl);
                                // An empty domain makes the returned key the portrait path. Both
                                // RCX success callbacks call updateUserInfo, so the cached
                                // portrait ends up as whichever save succeeds last.
                                updateUserInfo("", key, countDownLatch);
                            }
                        });
                    }

                    if (thumbUrl != null && !TextUtils.isEmpty(thumbUrl.getPath())) {
                        File file = new File(thumbUrl.getPath());
                        if (!file.exists()) {
                            SLog.e(TAG, file + " file does not exist");
                        }
                        ImgUploadManager.getInstance().uploadImgRCX(uploadUrl, domain, uploadToken, file, MediaType.FILE_IMAGE.getName(), new OnRcxUploadImgListener() {
                            @Override
                            public void onError(String message) {
                                thumbUrlLiveData.postValue(null);
                                SLog.e("RCX", "thumbFile Upload Fail");
                            }

                            @Override
                            public void onSuccess(String key) {
                                SLog.e("RCX", "thumbFile Upload Success");
                                thumbUrlLiveData.postValue(thumbUrl);
                                updateUserInfo("", key, countDownLatch);
                            }
                        });
                    }
                }
            }
        });
    }
}
