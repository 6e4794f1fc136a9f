package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.AddUpCatalogFragment;

/**
 * Contract through which a given AddUpCatalogFragment instance receives its dependencies.
 */
public interface AddUpCatalogFragmentInjector {

    void inject(AddUpCatalogFragment instance);
}
