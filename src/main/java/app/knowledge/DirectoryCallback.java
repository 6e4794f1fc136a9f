/*
 * Declares one method through which a DirectoryActivity instance is handled.
 */
package app.knowledge;

import com.valdavo.iofficemx.module.knowledge.activity.DirectoryActivity;

public interface DirectoryCallback {

    void onDirectoryAction(DirectoryActivity target);
}
