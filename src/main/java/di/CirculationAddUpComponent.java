package di;

import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity;

/**
 * Hilt entry point that fills the injected members of CirculationAddUpActivity.
 */
public interface CirculationAddUpComponent {
  void inject(CirculationAddUpActivity instance);
}
