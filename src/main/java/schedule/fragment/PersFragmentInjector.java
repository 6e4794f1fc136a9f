package schedule.fragment;

import com.valdavo.iofficemx.module.schedule.fragment.PersFragment;
import repository.ScheduleRepository;

/**
 * Static setters, one per injected field of PersFragment, called by the app component.
 */
public final class PersFragmentInjector {
  public static void injectScheduleRepository(PersFragment instance, ScheduleRepository value) {
    instance.repository = value;
  }
}
