/*
 * Builds a title bar from an inflated layout holding a back image, a center text, a right text and
 * a right image. It is configured first from XML attributes and afterwards through setters. The
 * constructor copies the attributes into fields before initView, so initView can choose each
 * part's visibility and text from them. Taps on the back and right images go to callback
 * interfaces the host sets, and a missing callback shows a toast instead. The right image can also
 * be given a drawable resource or a bitmap loaded as a circle.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;

/**
 * 自定义标题栏
 */

public class CustomTitleBar extends RelativeLayout implements View.OnClickListener {
    private TextView centerText, rightText;

    private CallLeftImgClick callLeftImgClick;
    private CallRightImgClick callRightImgClick;
    private ImageView imgBack, imgRight;
    /**
     * Attribute values, read once in the constructor; changing them later does not update the
     * views.
     */
    private boolean isShowLeftImg = false;
    private String textCenter, textRight;
    private boolean isShowRightImg = false;


    public ImageView getImgBack() {
        return imgBack;
    }

    public CustomTitleBar(Context context) {
        // The shorter constructors chain down to the three-argument one with null attributes and
        // default style 0, so every path reads attributes and inflates the layout.
        this(context, null);
    }


    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes that are not set fall back to the getter defaults: both images hidden and no
        // text applied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);

        isShowLeftImg = typedArray.getBoolean(R.styleable.CustomTitleBar_showLeftImg, false);
        textCenter = typedArray.getString(R.styleable.CustomTitleBar_textCenter);
        textRight = typedArray.getString(R.styleable.CustomTitleBar_textRight);
        isShowRightImg = typedArray.getBoolean(R.styleable.CustomTitleBar_showRightImg, false);
        initView(context);
        // Recycled only after every value has been copied into fields; the array must not be used
        // after this.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout's views as children of this bar, so the
        // lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_custom_title_bar, this, true);
        imgBack = (ImageView) view.findViewById(R.id.title_img_back);
        imgBack.setOnClickListener(this);
        centerText = (TextView) view.findViewById(R.id.title_tv_center_text);
        centerText.setOnClickListener(this);
        rightText = (TextView) view.findViewById(R.id.title_tv_right_text);
        rightText.setOnClickListener(this);
        imgRight = (ImageView) view.findViewById(R.id.title_img_right);
        imgRight.setOnClickListener(this);

        if (isShowLeftImg) {
            imgBack.setVisibility(View.VISIBLE);
        } else {
            imgBack.setVisibility(View.GONE);
        }

        // A missing or empty text leaves that text view as the layout defines it.
        if (null != textCenter && !textCenter.isEmpty()) {
            showCenterText(textCenter);

        }
        if (null != textRight && !textRight.isEmpty()) {
            showRightText(textRight);
        }

        showRightImg(isShowRightImg);

    }

    /**
     * 展示右侧imageview
     * @param isShow
     */
    private void showRightImg(boolean isShow){
        if (isShow) {
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgRight.setVisibility(View.GONE);
        }
    }

    /**
     * 获取leftImg对象
     * @return
     */
    public ImageView getLeftImg() {
        return imgBack;
    }

    /**
     * 设置右侧图片显示状态并获取rightImg对象
     * @return
     */
    public ImageView getRightImg(boolean isShowRightImg) {
        // Calling this also changes the right image's visibility; pass true to keep it shown.
        showRightImg(isShowRightImg);
        return imgRight;
    }


    public void setCenterSize(float size) {
        centerText.setTextSize(size);
    }

    public void setRightSize(float size) {
        rightText.setTextSize(size);
    }

    public void showLeftImg() {
        imgBack.setVisibility(View.VISIBLE);
    }

    public void showCenterText(String str) {
        centerText.setVisibility(View.VISIBLE);
        centerText.setText(str);
    }

    public void showRightText(String str) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(str);
    }

    @Override
    public void onClick(View v) {
        // A missing callback shows an error toast and returns before any further dispatch.
        if (v.getId() == R.id.title_img_back) {
            if (callLeftImgClick == null) {
                ToastUtil.showToast(R.string.click_event_error);
                return;
            }
            callLeftImgClick.onClickLeftImg();
        }
        if (v.getId() == R.id.title_img_right) {
            if (callRightImgClick == null) {
                ToastUtil.showToast(R.string.click_event_error);
                return;
            }
            callRightImgClick.onClickRightImg();
        }

    }

    public interface CallLeftImgClick {
        void onClickLeftImg();
    }

    public interface CallRightImgClick {
        void onClickRightImg();
    }

    public void setCallLeftImgClick(CallLeftImgClick callLeftImgClick) {
        this.callLeftImgClick = callLeftImgClick;
    }

    public void setCallRightImgClick(CallRightImgClick callRightImgClick) {
        this.callRightImgClick = callRightImgClick;
    }

    /**
     * 获取左图id
     * @return
     */
    public int getLeftImgResourceId(){
        // Returns the view id from the layout, the same value v.getId() gives in click handlers,
        // not a drawable resource.
        return imgBack.getId();
    }

    /**
     * 获取右图id
     * @return
     */
    public int getRightImgResourceId(){
        return imgRight.getId();
    }

    /**
     *设置右图
     * @param resourceId
     */
    public void setRightImgResource(int resourceId, boolean isShowRightImg){
        // Visibility is set before the drawable, so passing false loads the image into a hidden
        // view.
        showRightImg(isShowRightImg);
        imgRight.setImageResource(resourceId);
    }

    /**
     * 根据bitmap给右侧imageview加载圆形图片
     * @param bitmap
     */
    public void setRightImgUseGlide(Bitmap bitmap){
            // GlideManager fills imgRight with the circular image; the view's visibility is not
            // changed here.
            GlideManager.getInstance().loadCircleImg(bitmap,imgRight);
    }

}
