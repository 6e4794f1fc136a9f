package schedule.fragment;

import com.valdavo.iofficemx.module.schedule.fragment.DeptFragment;

/**
 * Hilt entry point that fills the injected members of DeptFragment.
 */
public interface DeptFragmentBinder {
  void bind(DeptFragment instance);
}
