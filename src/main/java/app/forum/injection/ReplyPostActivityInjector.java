package app.forum.injection;

import com.valdavo.iofficemx.module.forum_kotlin.ui.ReplyPostActivity;

/**
 * Contract through which a given ReplyPostActivity instance receives its dependencies.
 */
public interface ReplyPostActivityInjector {

    void inject(ReplyPostActivity instance);

}
