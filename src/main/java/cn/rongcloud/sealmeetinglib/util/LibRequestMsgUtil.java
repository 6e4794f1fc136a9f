/*
 * Looks up a message for a server error code and shows it as a toast, or posts a share-refused
 * event on the EventBus for code 20004. init must run before showMsg(Integer), because that call
 * reads the map init builds.
 */
package cn.rongcloud.sealmeetinglib.util;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import java.util.HashMap;

public class LibRequestMsgUtil {

    private static HashMap<Integer, String> hashMap;

    public static void init(Context context) {
        context.getResources();
        // Each init call builds a new map, so calling it again replaces the earlier one.
        hashMap = new HashMap<Integer, String>(15);
        hashMap.put(10001, "系统内部错误");
        hashMap.put(10002, "请求参数缺失或无效");
        hashMap.put(10003, "认证信息无效或已过期");
        hashMap.put(10004, "无权限操作");
        hashMap.put(20000, "会议已存在");
        hashMap.put(20001, "会议不存在");
        hashMap.put(20002, "该用户不是主讲");
        hashMap.put(20003, "该用户已是主讲");
        hashMap.put(20004, "当前有人在共享资源");
    }

    public static void showMsg(Integer code){
        if(code == 20004){
            EventBus.getDefault().post(new LibEvent.ShareResourceRefused());
        }else {
            ToastUtil.showToast(hashMap.get(code));
        }

    }

    public static void showMsg(String msg){
        ToastUtil.showToast(msg);
    }
}
