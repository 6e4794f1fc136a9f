package di;

import com.valdavo.iofficemx.module.circulation.activity.CirculationListActivity;

/**
 * Hilt entry point that fills the injected members of CirculationListActivity.
 */
public interface CirculationListComponent {
  void inject(CirculationListActivity instance);
}
