package documentinject;

import com.valdavo.iofficemx.module.document.activity.DocumentMenuActivity;

/**
 * Hilt entry point that fills the injected members of DocumentMenuActivity.
 */
public interface DocumentMenuActivityInjector {
  void injectActivity(DocumentMenuActivity instance);
}
