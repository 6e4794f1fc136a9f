package app.inject.addressbook;

import com.valdavo.iofficemx.module.addressbook.activity.UpdateInfoActivity;

/**
 * Field Injector for {@link UpdateInfoActivity}.
 */
public interface UpdateInfoActivityInjector {
  /**
   * Implementations fill the injected fields of the given instance, which must be non-null.
   */
  void inject(UpdateInfoActivity instance);
}
