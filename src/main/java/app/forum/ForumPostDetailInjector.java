/*
 * Declares a single inject method that takes a ForumPostDetailNewFragment and returns nothing.
 */
package app.forum;

import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPostDetailNewFragment;

public interface ForumPostDetailInjector {

    void inject(ForumPostDetailNewFragment forumPostDetail);
}
