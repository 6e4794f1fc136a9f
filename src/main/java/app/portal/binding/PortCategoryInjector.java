/*
 * Declares a single inject operation whose target is a PortCategoryFragment.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.PortCategoryFragment;

public interface PortCategoryInjector {

    void inject(PortCategoryFragment target);

}
