// Stand-in for Lock9View (com.takwolf.android.lock9, not served), called members only: a 3x3 grid
// of dots; the dots crossed in one stroke (numbered 1-9, row by row) go to the CallBack as a string.
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Lock9View extends View {
    public interface CallBack {
        void onFinish(String password);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder password = new StringBuilder();
    private CallBack callBack;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * This stub draws plain gray circles and no line between the chosen dots, unlike the library,
     * which draws its node images and a connecting line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        float radius = Math.min(cellW, cellH) / 6;
        for (int i = 0; i < 9; i++) {
            boolean chosen = password.indexOf(String.valueOf(i + 1)) >= 0;
            paint.setStyle(chosen ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cellW * (i % 3) + cellW / 2, cellH * (i / 3) + cellH / 2, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                password.setLength(0);
                // fall through
            case MotionEvent.ACTION_MOVE:
                String node = nodeAt(event.getX(), event.getY());
                if (node != null && password.indexOf(node) < 0) {
                    password.append(node);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (password.length() > 0 && callBack != null) {
                    callBack.onFinish(password.toString());
                }
                password.setLength(0);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** The dot under (x, y), if the point is within a third of a cell of its centre. */
    private String nodeAt(float x, float y) {
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        if (cellW <= 0 || cellH <= 0) {
            return null;
        }
        int col = (int) (x / cellW);
        int row = (int) (y / cellH);
        if (col < 0 || col > 2 || row < 0 || row > 2) {
            return null;
        }
        float dx = x - (cellW * col + cellW / 2);
        float dy = y - (cellH * row + cellH / 2);
        float reach = Math.min(cellW, cellH) / 3;
        return dx * dx + dy * dy <= reach * reach ? String.valueOf(row * 3 + col + 1) : null;
    }
}
