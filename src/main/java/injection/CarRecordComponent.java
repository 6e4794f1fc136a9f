package injection;

import com.valdavo.iofficemx.module.carManage.fragment.CarRecordFragment;

/**
 * Hilt entry point that fills the injected members of CarRecordFragment.
 */
public interface CarRecordComponent {
  void inject(CarRecordFragment instance);
}
