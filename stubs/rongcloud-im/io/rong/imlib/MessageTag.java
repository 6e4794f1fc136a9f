// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
// No IM service behind it: calls answer locally so the calling code runs.
package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    int NONE = 0;

    String value();

    int flag() default NONE;
}
