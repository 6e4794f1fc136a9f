// Stand-in for ARouter's NavigationCallback (com.alibaba:arouter-api 1.5.2).
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Declares four callbacks for the outcome of a navigation; it has no behaviour of its own.
 */
public interface NavigationCallback {
    void onFound(Postcard postcard);

    void onLost(Postcard postcard);

    void onArrival(Postcard postcard);

    void onInterrupt(Postcard postcard);
}
