/*
 * Declares a single inject operation whose target is an InformationFragment.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.InformationFragment;

public interface InformationInjector {

    void inject(InformationFragment target);

}
