package injectors;

import com.valdavo.iofficemx.module.carManage.activity.CarScrapTabActivity;

/**
 * Hilt entry point that fills the injected members of CarScrapTabActivity.
 */
public interface CarScrapTabComponent {
  void inject(CarScrapTabActivity instance);
}
