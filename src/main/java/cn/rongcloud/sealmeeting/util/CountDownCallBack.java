/*
 * Empty default hooks let subclasses override only the start, tick or finish events they need.
 */
package cn.rongcloud.sealmeeting.util;

public abstract class CountDownCallBack {
    public void onStart(String callBackTag) {

    }

    public void onTick(String callBackTag, long millisUntilFinished) {

    }

    public void onFinish(String callBackTag) {

    }
}
