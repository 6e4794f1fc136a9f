/*
 * Declares one method through which a SchedulingIndexActivity instance is handled.
 */
package app.hilt.component;

import com.valdavo.iofficemx.module.scheduling.activity.SchedulingIndexActivity;

public interface SchedulingIndexCallback {

    void onSchedulingIndex(SchedulingIndexActivity target);
}
