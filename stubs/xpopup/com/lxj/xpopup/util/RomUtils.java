// Stand-in for XPopup's ROM check (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.util;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
