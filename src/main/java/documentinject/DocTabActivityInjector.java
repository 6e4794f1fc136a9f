package documentinject;

import com.valdavo.iofficemx.module.document.activity.DocTabActivity;

/**
 * Hilt entry point that fills the injected members of DocTabActivity.
 */
public interface DocTabActivityInjector {
  void injectActivity(DocTabActivity instance);
}
