package cn.rongcloud.sealmeeting.net;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.Event;

/**
 * Shows what an error code of the meeting business server means; the join-password codes are
 * handed to the join screens instead.
 */
public class RequestMsgUtil {
    public static final int JOIN_NEED_PASSWORD = 30001;
    public static final int JOIN_PASSWORD_ERROR = 30002;

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void showMsg(int code) {
        if (code == JOIN_NEED_PASSWORD) {
            EventBus.getDefault().post(new Event.JoinMeetingNeedPasswordEvent(code));
        } else if (code == JOIN_PASSWORD_ERROR) {
            EventBus.getDefault().post(new Event.JoinMeetingPasswordErrorEvent(code));
        } else {
            ToastUtil.showToast(context.getString(R.string.rc_request_error, code));
        }
    }
}
