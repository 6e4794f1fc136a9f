// Stand-in for lib_zxing's ZXingLibrary (cn.yipianfengye.android:zxing-library, not served).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {
    private ZXingLibrary() {
    }

    /** The library sizes its camera preview from the screen here; the stand-in has no camera view to size. */
    public static void initDisplayOpinion(Context context) {
    }
}
