/*
 * Keeps named CountDownTimer instances grouped by an owner class name in a singleton two-level
 * map, so each screen can create, restart, stop and finally release its own timers. init must run
 * before the other methods, because only init allocates the outer map and every method except
 * releaseAllCountDownTimer dereferences it without a null check. Each timer forwards its tick and
 * finish events to a CountDownCallBack together with its tag, so one callback can serve several
 * timers. releaseAllCountDownTimer cancels all timers of a class and drops its entry.
 */
package cn.rongcloud.sealmeeting.util;

import android.os.CountDownTimer;

import cn.rongcloud.common.util.log.SLog;

import java.util.HashMap;
import java.util.Map;

public class CountDownUtil {

    /**
     * Outer key is the owner class name, inner key the timer tag; stays null until init is called.
     */
    private Map<String, Map<String, CountDownTimer>> simpleNameCountDownTimer = null;

    /**
     * 获取单例
     */
    public static CountDownUtil getInstance() {
        // The instance is created when the holder class is first initialized, which happens on
        // first access to its field here.
        return CountDownUtilHelper.INSTANCE;
    }

    /**
     * 初始化 map
     */
    public void init() {
        // Repeated calls keep the existing map, so timers already registered survive a second
        // init.
        if (simpleNameCountDownTimer == null) {
            simpleNameCountDownTimer = new HashMap<>(16);
        }
    }

    /**
     * 初始化每个类对应的 CountDownTimer 容器
     * @param clsSimpleName ：类名
     */
    public void initCountDownList(String clsSimpleName) {
        // An existing container is left untouched, so calling this again does not drop registered
        // timers.
        if (!simpleNameCountDownTimer.containsKey(clsSimpleName)) {
            SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call initCountDownList");
            Map<String, CountDownTimer> countDownTimerMap = new HashMap<>(16);
            simpleNameCountDownTimer.put(clsSimpleName,countDownTimerMap);
        }
    }

    /**
     * 根据timerTagName 创建CountDownTimer
     * @param clsSimpleName ： 当前类名
     * @param timerTagName : CountDownTimer 的唯一标识
     * @param millisInFuture : 倒计时周期
     * @param countDownInterval ： 回调频率
     * @param countDownCallBack ：回调
     * @return CountDownTimer
     */
    public CountDownTimer createTimer(String clsSimpleName, String timerTagName,long millisInFuture, long countDownInterval,CountDownCallBack countDownCallBack) {
        if (!simpleNameCountDownTimer.containsKey(clsSimpleName)) {
            initCountDownList(clsSimpleName);
        }
        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(clsSimpleName);
        // On a duplicate tag the existing timer is returned unchanged and the new duration,
        // interval and callback are ignored. For example, createTimer("A","t",5000,...) followed
        // by createTimer("A","t",10000,...) returns the 5000 ms timer.
        if (countDownTimerMap.containsKey(timerTagName) && countDownTimerMap.get(timerTagName) != null) {
            SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call createTimer but " + timerTagName + " has been created");
            return countDownTimerMap.get(timerTagName);
        } else {
            // The anonymous timer captures the tag and callback and forwards tick and finish
            // events with that tag; a null callback makes them no-ops. The timer is not started
            // here, so the caller must call start.
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture,countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countDownCallBack != null) {
                        countDownCallBack.onTick(timerTagName,millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownCallBack != null) {
                        countDownCallBack.onFinish(timerTagName);
                    }
                }
            };
            SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call createTimer, timerTagName: " + timerTagName);
            countDownTimerMap.put(timerTagName,countDownTimer);
            return countDownTimer;
        }
    }

    /**
     * 停止当前类管理的所有 CountDownTimer 任务
     * @param clsSimpleName ： 类名
     */
    public void releaseAllCountDownTimer(String clsSimpleName) {
        if (simpleNameCountDownTimer == null || !simpleNameCountDownTimer.containsKey(clsSimpleName)) {
            SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call releaseAllCountDownTimer, but simpleNameCountDownTimer is null or the class doesn't create CountDownTimerList ");
            return;
        }
        Map<String, CountDownTimer> tempMap = simpleNameCountDownTimer.get(clsSimpleName);
        if (tempMap != null) {
            for (Map.Entry<String,CountDownTimer> entry : tempMap.entrySet()) {
                if (entry.getValue() != null) {
                    // Timers are cancelled before the map is cleared so that none of them keeps
                    // delivering callbacks after it is dropped.
                    entry.getValue().cancel();
                }
            }
            tempMap.clear();
        }
        SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call releaseAllCountDownTimer");
        // With the class entry removed, a later call for the same class starts with a fresh empty
        // container.
        simpleNameCountDownTimer.remove(clsSimpleName);
    }

    /**
     * 多参数执行恢复倒计时操作
     * @param clsSimpleName : 类名
     * @param timerTagName : 任务标识
     * @param millisInFuture : 倒计时周期
     * @param countDownInterval ： 回调频率
     * @param countDownCallBack ：回调
     */
    public void startTimer(String clsSimpleName, String timerTagName, long millisInFuture, long countDownInterval,CountDownCallBack countDownCallBack) {
        if (!simpleNameCountDownTimer.containsKey(clsSimpleName)) {
            initCountDownList(clsSimpleName);
        }
        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(clsSimpleName);
        // An existing timer is restarted from its full original duration by cancel then start. The
        // duration, interval and callback passed in this call are ignored on this path.
        if (countDownTimerMap.containsKey(timerTagName)) {
            countDownTimerMap.get(timerTagName).cancel();
            countDownTimerMap.get(timerTagName).start();
        } else {
            CountDownTimer countDownTimer = createTimer(clsSimpleName, timerTagName, millisInFuture, countDownInterval,countDownCallBack);
            countDownTimer.start();
        }
        if (countDownCallBack != null) {
            // onStart is invoked by this method itself on both paths, after the timer has been
            // started, and not by CountDownTimer.
            countDownCallBack.onStart(timerTagName);
        }
        SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call the startTimer multi-parameter method, timerTagName: " + timerTagName);
    }

    /**
     * 停止当前任务标识对应的倒计时任务
     * @param clsSimpleName ： 类名
     * @param timerTagName ： 任务标识
     */
    public void stopTimer(String clsSimpleName, String timerTagName) {
        // An unknown class gets an empty container here, so the tag lookup below fails and throws.
        if (!simpleNameCountDownTimer.containsKey(clsSimpleName)) {
            initCountDownList(clsSimpleName);
        }
        SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call the stopTimer two-parameter method, timerTagName: " + timerTagName);

        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(clsSimpleName);
        if (countDownTimerMap.containsKey(timerTagName)) {
            countDownTimerMap.get(timerTagName).cancel();
        } else {
            // Stopping requires the timer to have been created earlier through createTimer or the
            // five-argument startTimer.
            throw new IllegalStateException(" CountDownTimer is not yet created, so create it before calling the stopTimer two-parameter method, timerTagName: " + timerTagName);
        }
    }

    /**
     * 两参数执行恢复倒计时操作，要求任务已创建
     * @param clsSimpleName : 类名
     * @param timerTagName : 任务标识
     */
    public void startTimer(String clsSimpleName, String timerTagName) {
        if (!simpleNameCountDownTimer.containsKey(clsSimpleName)) {
            initCountDownList(clsSimpleName);
        }
        SLog.i("SealMeetingCountDownTimerUtil", clsSimpleName + " call the startTimer two-parameter method, timerTagName: " + timerTagName);

        Map<String, CountDownTimer> countDownTimerMap = simpleNameCountDownTimer.get(clsSimpleName);
        // The tag must already exist; the timer then restarts from its full original duration.
        if (countDownTimerMap.containsKey(timerTagName)) {
            countDownTimerMap.get(timerTagName).cancel();
            countDownTimerMap.get(timerTagName).start();
        } else {
            throw new IllegalStateException(" CountDownTimer is not yet created, so create it before calling the startTimer two-parameter method, timerTagName: " + timerTagName);
        }
    }
    /**
     * 用于实现 CountDownUtil 单例
     */
    public static class CountDownUtilHelper{
        /**
         * Constructed without a map; the map is allocated only when init is called on this
         * instance.
         */
        private static final CountDownUtil INSTANCE = new CountDownUtil();

        private CountDownUtilHelper(){
            // do nothing
        }
    }
}
