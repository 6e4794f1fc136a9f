/*
 * Declares a single inject operation whose target is a PortCategoryLinkFragment.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.PortCategoryLinkFragment;

public interface PortCategoryLinkInjector {

    void inject(PortCategoryLinkFragment target);

}
