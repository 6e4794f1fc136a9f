// Stand-in for the handwriting SDK's AlmeTixView (com.almetix.kinggridsign, not served): the
// handwriting layer is not rebuilt; this plain view keeps the settings its callers make. The SDK's
// licence authorization stays in force and is never granted here, so the view never draws.
package com.almetix.kinggridsign;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

public class AlmeTixView extends View {
    private boolean canDraw;
    private boolean authorized;
    private boolean locked;

    public AlmeTixView(Context context) {
        super(context);
    }

    /** The licence check of the SDK: refused (no licence server here). */
    public void setAuthorization(Activity activity, Context context, String copyRight, String type,
                                 String user, String password, String serverUrl) {
        authorized = false;
        canDraw = false;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw && authorized && !locked;
    }

    public void lockView() {
        locked = true;
        canDraw = false;
    }

    public void unLockView() {
        locked = false;
    }

    public void setErasureMode(boolean erase) {
    }

    public void setAutoSaveTime(long time) {
    }

    public void isSaveAllAreaInGrid(boolean saveAll, RectF area) {
    }

    public void isSaveTopAndBottom(boolean topAndBottom) {
    }

    public void setAdjustiveValue(float value) {
    }

    public void setCanAutoSaveContent(boolean autoSave, Handler handler) {
    }

    public void setSupportEbenT7Mode(boolean support) {
    }
}
