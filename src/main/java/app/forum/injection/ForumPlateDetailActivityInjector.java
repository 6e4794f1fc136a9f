package app.forum.injection;

import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPlateDetailActivity;

/**
 * Contract through which a given ForumPlateDetailActivity instance receives its dependencies.
 */
public interface ForumPlateDetailActivityInjector {

    void inject(ForumPlateDetailActivity instance);

}
