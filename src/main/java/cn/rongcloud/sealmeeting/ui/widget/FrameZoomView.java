/*
 * Gives a FrameLayout pinch-to-zoom, double-tap zoom and one-finger panning by changing its own
 * scale and pivot, and posts plain single taps to an event bus. All gesture state lives in fields
 * that onTouchEvent updates: the pointer count, the first finger's down point, the last finger
 * spread, and timestamps for the double-tap and post-pinch checks. Nothing happens until
 * setAllowScale(true); until then every touch is returned unhandled to the parent. Scale stays
 * between 1 and 6, and panning works by moving the pivot rather than translating the view.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.sealmeeting.base.Event;

/**
 * 看板，PPT，文件的FrameLayout布局实现双指缩放
 * 打屏图片Image的双指移动，缩放
 */

public class FrameZoomView extends FrameLayout {
    /**
     * isScaleState is true whenever the applied scale is above 1; it decides whether one-finger
     * moves pan and whether a double tap zooms in or out.
     */
    private boolean isAllowScale = false, isScaleState = false;
    public final static float SCALE_MAX = 6f;
    /**
     * scaleTime is the time of the last two-finger move; one-finger moves within scaleIntervalTime
     * ms of it are not applied.
     */
    private long scaleTime = 0, scaleIntervalTime = 200;
    /**
     * Pointers currently down, counted through ACTION_DOWN and the pointer down and up events.
     */
    private int point_num = 0;
    private final static float SCALE_MIN = 1f, SCALE_2 = 2f;
    /**
     * Two downs less than downIntervalTime ms apart count as a double tap.
     */
    private long lastDownTime = 0, downIntervalTime = 300;
    private double oldDist = 0, moveDist = 0, downX = 0, downY = 0, downX2 = 0, downY2 = 0;//上次按下两个手指到中心的距离，记录两手指各自移动的长度。
    /**
     * isMoveAction and isScaleClick mark a gesture as a drag or a pinch, so lifting the finger
     * does not count as a tap.
     */
    private boolean isMoveAction = false, isScaleClick = false;
    private float lastMoveX = 0, lastMoveY = 0;

    public FrameZoomView(Context context) {
        this(context, null);
    }

    public FrameZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true while the current point is less than 1 px from the down point on both axes,
     * meaning the finger has not really moved. Example: down at (100, 100) and now at (100.6,
     * 99.5) gives true; now at (102, 100) gives false.
     */
    private boolean getMoveValue(MotionEvent event) {
        double maxX = 0, maxY = 0, minX = 0, minY = 0;
        if (downX > event.getX()) {
            maxX = downX;
            minX = event.getX();
        } else {
            maxX = event.getX();
            minX = downX;
        }
        if (downY > event.getY()) {
            maxY = downY;
            minY = event.getY();
        } else {
            maxY = event.getY();
            minY = downY;
        }

        if ((float) (maxX - minX) < 1 && (float) (maxY - minY) < 1) {
            return true;
        }
        return false;
    }

    /**
     * 初始化缩放比例和缩放中心点
     */
    private void setInitScale() {
        setScaleX(SCALE_MIN);
        setScaleY(SCALE_MIN);
        setPivot(getWidth() / 2, getHeight() / 2);
    }

    /**
     * 设置缩放中心点
     */
    private void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }

    /***设置缩放比例
     *
     * @param s
     */
    private void setScale(float s) {
        // Values at or below 1 are raised to 1; no upper limit is applied here, so callers keep
        // the scale under SCALE_MAX themselves.
        if (s <= SCALE_MIN) {
            isScaleState = false;
            s = SCALE_MIN;
        } else {
            isScaleState = true;
        }
        setScaleX(s);
        setScaleY(s);
    }

    /**
     * 设置当前放大pivot
     *
     * @param moveX
     * @param moveY
     */
    private void setSelfPivot(float moveX, float moveY) {
        // Shifts the pivot by the given finger offset. Coordinates that leave the view's
        // bounds are clamped toward its edges per quadrant, so zooming stays anchored over the
        // content.
        float x, y;
        x = getPivotX() + moveX;
        y = getPivotY() + moveY;
        if (x < 0 && y < 0) {//左上角
            x = 0;
            y = 0;
        } else if (x > 0 && y < 0) {//右上角
            if (x > getWidth()) {
                x = getWidth();
            }
            y = 0;
        } else if (x < 0 && y > 0) {//左下角
            x = 0;
            if (y > getHeight()) {
                y = getHeight();
            }
        } else {
            if (x > getWidth()) {
                x = getWidth();
            }
            if (y > getHeight()) {
                y = getHeight();
            }
        }
        setPivot(x, y);
    }

    /**
     * 计算两个点的横坐标和纵坐标的直线距离
     *
     * @param event
     * @return
     */
    private double spacing(MotionEvent event) {
        float x, y;
        // Distance between the first two pointers; any other pointer count gives 0. Example:
        // pointers at (0, 0) and (30, 40) give 50.
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * 是否允许双指缩放
     *
     * @param allowScale 是否允许
     */
    public void setAllowScale(final boolean allowScale) {
        // Posted to the UI thread, where touches are handled; disabling while zoomed drops the
        // scale back to 1 but keeps the pivot.
        ThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                FrameZoomView.this.isAllowScale = allowScale;
                if (!allowScale && isScaleState) {
                    setScale(SCALE_MIN);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to the parent.
        if (!isAllowScale) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {  //得到多点触摸的Action ,包括多点按下，移动，松开。

            case MotionEvent.ACTION_DOWN:  //第一个手指按下事件。因为MotionEvent.ACTION_DOWN等于0，所以ACTION_POINTER_DOWN的值必须不同于0.
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                lastMoveX = event.getX();
                lastMoveY = event.getY();
                isMoveAction = false;
                if (point_num <= 1) {
                    // Example: a down at t=1000 stores lastDownTime 1000; a second down at t=1250
                    // gives 1250-300=950, below 1000, so the scale toggles between 1 and 2 instead
                    // of lastDownTime being updated.
                    if (System.currentTimeMillis() - downIntervalTime < lastDownTime) {
                        if (isAllowScale) {
                            if (isScaleState) {
                                setScale(SCALE_MIN);
                            } else {
                                setScale(SCALE_2);
                            }
                        }
                    } else {
                        lastDownTime = System.currentTimeMillis();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:  //有非主要的手指按下。
                oldDist = spacing(event);  //计算两个手指按下时，两点间的直线距离。
                point_num++;
                // Marks the gesture as a pinch so the final ACTION_UP does not post a tap.
                isScaleClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) {//单指移动
                    // Step is previous minus current, and a smaller pivot shifts scaled content
                    // toward larger coordinates, so the content follows the finger. Example: at
                    // scale 2, a 10 px drag to the right lowers pivotX by 10 and moves the drawn
                    // content 10 px right.
                    float stepX = lastMoveX - event.getX(), stepY = lastMoveY - event.getY();
                    lastMoveX = event.getX();
                    lastMoveY = event.getY();
                    // When unzoomed, or within 200 ms after a pinch move, the drag is not applied
                    // and false lets the parent handle it.
                    if (!isScaleState || System.currentTimeMillis() - scaleIntervalTime < scaleTime) {//防止双指转单指时的偏移抖动
                        isMoveAction = !getMoveValue(event);
                        requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    // While zoomed, the parent is stopped from intercepting so the drag pans this
                    // view.
                    requestDisallowInterceptTouchEvent(true);
                    setSelfPivot(stepX, stepY);
                    isMoveAction = !getMoveValue(event);
                } else if (point_num == 2) {//双指放大
                    requestDisallowInterceptTouchEvent(true);
                    moveDist = spacing(event);
                    double distance = moveDist - oldDist;
                    oldDist = moveDist;
                    // oldDist is set when the second finger goes down and after every move, so each
                    // move adds only the spread change since the previous event. Example: width 1000,
                    // scale 1.0, fingers 200 px further apart gives 1.2, and the next move at the
                    // same spread keeps 1.2.
                    float moveScale = (float) (getScaleX() + (distance / getWidth()));
                    // A result of 6 or more is not applied and the current scale stays; a result
                    // below 1 becomes 1.
                    if (moveScale > SCALE_MIN && moveScale < SCALE_MAX) {
                        setScale(moveScale);
                    } else if (moveScale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }

                    // The pivot also shifts by the primary pointer's offset from where the first
                    // finger went down.
                    setSelfPivot((float) (downX - event.getX()), (float) (downY - event.getY()));

                    scaleTime = System.currentTimeMillis();
                    isScaleClick = true;
                }

                break;
            case MotionEvent.ACTION_UP:  //最后一个手指离开屏幕
                if (point_num == 1) {
                    // Only a single-finger touch that neither moved nor pinched posts
                    // ControlNavigationEvent; otherwise both flags are reset for the next gesture.
                    if (!isMoveAction && !isScaleClick) {
                        EventBus.getDefault().post(new Event.ControlNavigationEvent());
                    }else {
                        isMoveAction = false;
                        isScaleClick = false;
                    }
                }
                point_num = 0;
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:  //有手指离开屏幕，但屏幕还有触点(手指)。
                // Dropping back to one pointer makes later moves pan, while isScaleClick stays set
                // so lifting the last finger is not a tap.
                point_num--;
                break;
        }
        return true;
    }
}
