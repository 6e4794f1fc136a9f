package app.forum.injection;

import com.valdavo.iofficemx.module.forum_kotlin.ui.PlatePublishedPostActivity;

/**
 * Contract through which a given PlatePublishedPostActivity instance receives its dependencies.
 */
public interface PlatePublishedPostActivityInjector {

    void inject(PlatePublishedPostActivity instance);

}
