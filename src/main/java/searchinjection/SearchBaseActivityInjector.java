package searchinjection;

import com.valdavo.iofficemx.common.base.SearchBaseActivity;

/**
 * Hilt entry point that fills the injected members of SearchBaseActivity.
 */
public interface SearchBaseActivityInjector {
  void inject(SearchBaseActivity instance);
}
