package di;

import com.valdavo.iofficemx.module.circulation.activity.CirculationMemberActivity;

/**
 * Hilt entry point that fills the injected members of CirculationMemberActivity.
 */
public interface CirculationMemberComponent {
  void inject(CirculationMemberActivity instance);
}
