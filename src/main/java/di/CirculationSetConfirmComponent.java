package di;

import com.valdavo.iofficemx.module.circulation.activity.CirculationSetConfirmActivity;

/**
 * Hilt entry point that fills the injected members of CirculationSetConfirmActivity.
 */
public interface CirculationSetConfirmComponent {
  void injectCirculationSetConfirmActivity(CirculationSetConfirmActivity instance);
}
