/*
 * Common base for the app's fragments: it caches the host activity and context in onCreate and
 * offers subclasses helpers for filling lists, showing toasts, looking up strings and starting
 * activities.
 */
package cn.rongcloud.sealmeeting.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import java.util.List;
import java.util.Objects;

public abstract class BaseSealMeetingFragment extends Fragment {

    public static final int SLIDING_COMPLETE = 0;
    public static final int START_SLIDING = 1;
    public static final int FINGER_LOOSEN = 2;

    /**
     * Both are set in onCreate and never cleared, so they stay null until the first onCreate runs.
     */
    private Context mContext;

    private Activity mActivity;

    public Activity getMActivity() {
        return mActivity;
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity is stored directly. requireNonNull guards only getActivity.
        mActivity = Objects.requireNonNull(getActivity());
        mContext = getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With isFirst true the list's contents are replaced by the single item; otherwise the item is
     * appended. The list is changed in place.
     */
    public void addDataToList(List<MeetingRoomUserInfo> toListInfo, MeetingRoomUserInfo dataBean, boolean isFirst){

        if(isFirst){
            toListInfo.clear();
        }

        toListInfo.add(dataBean);
    }

    /**
     * List variant: with isFirst true, a list [a, b] given [c, d] becomes [c, d]; otherwise it
     * becomes [a, b, c, d].
     */
    public void addDataToList(List<MeetingRoomUserInfo> toListInfo, List<MeetingRoomUserInfo> meetingRoomInfoList, boolean isFirst){

        if(isFirst){
            toListInfo.clear();
        }

        toListInfo.addAll(meetingRoomInfoList);
    }

    public void showToast(String content){
        ToastUtil.showToast(content);
    }

    public void showToast(int resourceId){
        ToastUtil.showToast(getResourceString(resourceId));
    }

    /**
     * 获取 R.string 资源的内容
     */
    public String getResourceString(int id){

        String resourceContent = getResources().getString(id);

        // An empty string resource becomes a fixed placeholder, as in the activity base class.
        if(resourceContent.isEmpty()){
            resourceContent = "resource content is null";
        }

        return resourceContent;
    }

    /**
     * Extras go under BUNDLE_KEY_FRAGMENT, not the activity's BUNDLE_KEY, so the target screen
     * must read the key that matches where it was launched from. A failed start leaves the
     * fragment in place and shows a toast.
     */
    public void jumpActionControl(Class<?> pClass, Bundle inputBundle){
        try{

            Intent intent = new Intent(this.getContext(),pClass);

            if(inputBundle != null){
                intent.putExtra(BaseSealMeetingActivity.BUNDLE_KEY_FRAGMENT,inputBundle);
            }

            startActivity(intent);

        }catch (Exception e){
            e.printStackTrace();

            showToast(getResourceString(R.string.jump_action_error));
        }
    }
}
