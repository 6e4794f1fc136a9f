package wage;

import com.valdavo.iofficemx.module.wage.WagesActivity;

/**
 * Hilt entry point that fills the injected members of WagesActivity.
 */
public interface WagesActivityInjector {
  void injectWagesActivity(WagesActivity instance);
}
