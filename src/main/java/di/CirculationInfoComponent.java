package di;

import com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivity;

/**
 * Hilt entry point that fills the injected members of CirculationInfoActivity.
 */
public interface CirculationInfoComponent {
  void inject(CirculationInfoActivity instance);
}
