// Stand-in for ChatKit's DateFormatter (com.stfalcon.chatkit, not served): members the voice helper calls.
package com.stfalcon.chatkit.utils;

import java.util.Date;

public final class DateFormatter {
    private DateFormatter() {
    }

    public interface Formatter {
        String format(Date date);
    }
}
