package di;

import com.valdavo.iofficemx.module.portal.activity.PortCategorySearchMainActivity;

/**
 * Hilt entry point that fills the injected members of PortCategorySearchMainActivity.
 */
public interface PortCategorySearchMainActivityInjector {
  void injectPortCategorySearchMainActivity(PortCategorySearchMainActivity instance);
}
