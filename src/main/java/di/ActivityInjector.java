package di;

import com.valdavo.iofficemx.module.flow.assetreview.activity.AssetReviewListActivity;
import com.valdavo.iofficemx.supervise.ui.DetailsActivity;

/**
 * Hilt entry point that fills the injected members of AssetReviewListActivity and DetailsActivity.
 */
public interface ActivityInjector {
  void injectAssetReviewListActivity(AssetReviewListActivity instance);

  void injectActivity(DetailsActivity instance);
}
