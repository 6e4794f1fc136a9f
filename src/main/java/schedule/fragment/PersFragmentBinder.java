package schedule.fragment;

import com.valdavo.iofficemx.module.schedule.fragment.PersFragment;

/**
 * Hilt entry point that fills the injected members of PersFragment.
 */
public interface PersFragmentBinder {
  void bind(PersFragment instance);
}
