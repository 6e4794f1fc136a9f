// Stand-in for ARouter's IProvider (com.alibaba:arouter-api 1.5.2): a service the router makes
// once and hands out by its interface.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
