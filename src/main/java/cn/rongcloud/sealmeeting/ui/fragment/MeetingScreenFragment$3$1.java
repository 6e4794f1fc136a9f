package cn.rongcloud.sealmeeting.ui.fragment;

import android.graphics.Bitmap;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.dialog.factory.WhiteLongPressDialogFactory;
import cn.rongcloud.sealmeeting.util.FileUtil;

/**
 * Handles the item picked in the whiteboard long-press dialog. Only the save-image item does
 * anything.
 */
class MeetingScreenFragment$3$1 implements WhiteLongPressDialogFactory.CallClickItem {
    public final MeetingScreenFragment$3 parent;

    public MeetingScreenFragment$3$1(MeetingScreenFragment$3 parent) {
        this.parent = parent;
    }

    @Override
    public void clickItem(String text) {
        if (text.equals(this.parent.this$0.getResourceString(R.string.call_white_save_img))) {
            this.parent.this$0.webView.setDrawingCacheEnabled(true);
            this.parent.this$0.webView.buildDrawingCache();
            // Crops the drawing cache to the measured size minus bottom padding. For example, a
            // 1080×1920 view with 48 padding gives 1080×1872. The cache is then disabled and
            // destroyed.
            Bitmap bitmap = Bitmap.createBitmap(this.parent.this$0.webView.getDrawingCache(), 0, 0, this.parent.this$0.webView.getMeasuredWidth(), this.parent.this$0.webView.getMeasuredHeight() - this.parent.this$0.webView.getPaddingBottom());
            this.parent.this$0.webView.setDrawingCacheEnabled(false);
            this.parent.this$0.webView.destroyDrawingCache();
            if (bitmap == null) {
                this.parent.this$0.showToast(R.string.call_white_save_filed);
                this.parent.this$0.preBitmap.recycle();
                this.parent.this$0.preBitmap = null;
                return;
            }

            // The previous capture is recycled, so at most one capture is held. onDestroyView
            // recycles the last one.
            if (this.parent.this$0.preBitmap != null && this.parent.this$0.preBitmap != bitmap) {
                this.parent.this$0.preBitmap.recycle();
                this.parent.this$0.preBitmap = null;
            }
            this.parent.this$0.preBitmap = bitmap;

            FileUtil.saveImageToGallery(this.parent.this$0.getContext(), bitmap);
        }

    }
}
