/*
 * Declares one method through which a SchedulingSearchActivity instance is handled.
 */
package app.hilt.component;

import com.valdavo.iofficemx.module.scheduling.activity.SchedulingSearchActivity;

public interface SchedulingSearchCallback {

    void onSchedulingSearch(SchedulingSearchActivity target);
}
