// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.imkit;

import android.content.Context;

public class DefaultExtensionModule {
    public DefaultExtensionModule(Context context) {
    }
}
