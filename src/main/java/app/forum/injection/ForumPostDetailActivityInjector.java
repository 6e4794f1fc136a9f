package app.forum.injection;

import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPostDetailNewActivity;

/**
 * Contract through which a given ForumPostDetailNewActivity instance receives its dependencies.
 */
public interface ForumPostDetailActivityInjector {

    void inject(ForumPostDetailNewActivity instance);

}
