/*
 * Declares a single inject method that takes a ForumPlateDetailFragment and returns nothing.
 */
package app.forum;

import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPlateDetailFragment;

public interface ForumPlateDetailInjector {

    void inject(ForumPlateDetailFragment forumPlateDetail);
}
