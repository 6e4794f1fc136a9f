package di;

import com.valdavo.iofficemx.module.portal.activity.CategoryMenuActivity;

/**
 * Hilt entry point that fills the injected members of CategoryMenuActivity.
 */
public interface CategoryMenuActivityInjector {
  void injectCategoryMenuActivity(CategoryMenuActivity instance);
}
