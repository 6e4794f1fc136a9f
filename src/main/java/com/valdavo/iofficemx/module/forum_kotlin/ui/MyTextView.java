/*
 * Draws a short label, "TOP" by default, as white centered text on a red pill-shaped background.
 * onMeasure takes the height from the parent's spec and derives the text size from it. It then
 * computes a width that fits the text plus the rounded ends and stores both sizes in fields.
 * onDraw uses those stored sizes to paint the capsule and the vertically centered text. setText
 * swaps the label and requests a new layout so the width is recomputed.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.forum_kotlin.R;

public class MyTextView extends View {

    // 绘制背景
    public Paint backgroundPaint;
    // 绘制文字的画笔
    public Paint textPaint;
    // 绘制文字
    public String text;
    // 文字大小
    public float textSize;
    // 控件宽、高
    public int width, height;
    // 字体绘制区域
    public RectF bounds;
    // 过滤器
    public PaintFlagsDrawFilter drawFilter;


    /**
     * Called from the constructor, because onMeasure and onDraw both read these paints, the text
     * and the bounds rectangle.
     */
    public final void initPaints () {
        text = "TOP";
        backgroundPaint = new Paint();

        backgroundPaint.setStyle(Paint.Style.FILL);

        //  开启抗锯齿
        backgroundPaint.setAntiAlias(true);
        // 设置画笔颜色
        backgroundPaint.setColor(Color.RED);

        bounds = new RectF();

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        // 设置画笔颜色
        textPaint.setColor(Color.WHITE);

        // 使文本边缘平滑
        textPaint.setAntiAlias(true);

        // 将文字居中
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 设置画布过滤器，抗锯齿等
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置画布过滤器
        canvas.setDrawFilter(drawFilter);
        // 绘制椭圆形背景
        bounds.set(0, 0, width , height);
        // A corner radius of half the height turns the rounded rectangle into a capsule with
        // semicircular ends.
        canvas.drawRoundRect(bounds, height / 2, height / 2, backgroundPaint);

        // 获取baseline
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // top is negative and bottom positive, so subtracting their average from centerY centers
        // the glyph box. For example, centerY 20, top -30 and bottom 8 give 20 + 15 - 4 = 31.
        int baseLine = (int) (bounds.centerY() - top / 2 - bottom / 2);
        // 绘制文字
        canvas.drawText(text, bounds.centerX(), baseLine, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height comes from the spec; the width is computed below whatever the width spec
        // says.
        height = MeasureSpec.getSize(heightMeasureSpec);
        // The text size is the height minus a dimension resource, which leaves a margin above and
        // below the glyphs.
        textSize = height - getResources().getDimensionPixelSize(R.dimen.forum_kotlin_dp6);
        textPaint.setTextSize(textSize);
        int textWidth = (int) textPaint.measureText(text);
        if (text.length() > 1) {
            // Width is the height, for the two half-circle ends, plus the text width minus one
            // average character width. For example, height 40 and a 3-letter text measuring 30
            // give 40 + 30 - 10 = 60. A text of length 0 or 1 gets width equal to height, which
            // draws a circle.
            width = height + textWidth -  textWidth / text.length();
        } else {
            width = height;
        }
        setMeasuredDimension(width, height);
    }

    public void setText(String text) {
        this.text = text;
        // requestLayout is used because a new text changes the measured width, which onDraw relies
        // on.
        requestLayout();
    }

}
