package di;

import com.valdavo.iofficemx.module.portal.activity.ListActivity;

/**
 * Hilt entry point that fills the injected members of ListActivity.
 */
public interface ListActivityInjector {
  void inject(ListActivity instance);
}
