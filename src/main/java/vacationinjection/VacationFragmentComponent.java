package vacationinjection;

import com.valdavo.iofficemx.module.flow.vacation.VacationFragment;

/**
 * Hilt entry point that fills the injected members of VacationFragment.
 */
public interface VacationFragmentComponent {
  void inject(VacationFragment instance);
}
