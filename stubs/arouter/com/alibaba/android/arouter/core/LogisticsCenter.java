// Stand-in for ARouter's LogisticsCenter (com.alibaba:arouter-api 1.5.2), called member only:
// completion() resolves a postcard against the routes the app's table registered.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class LogisticsCenter {
    private LogisticsCenter() {
    }

    /** Sets the postcard's destination and type; throws when no route matches its path. */
    public static synchronized void completion(Postcard postcard) {
        if (!ARouter.getInstance().resolve(postcard)) {
            throw new IllegalStateException("ARouter::There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
        }
    }
}
