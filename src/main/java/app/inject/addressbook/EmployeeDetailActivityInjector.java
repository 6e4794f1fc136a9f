package app.inject.addressbook;

import com.valdavo.iofficemx.module.addressbook.activity.EmployeeDetailActivity;

/**
 * Field Injector for {@link EmployeeDetailActivity}.
 */
public interface EmployeeDetailActivityInjector {
  /**
   * Implementations fill the injected fields of the given instance, which must be non-null.
   */
  void inject(EmployeeDetailActivity instance);
}
