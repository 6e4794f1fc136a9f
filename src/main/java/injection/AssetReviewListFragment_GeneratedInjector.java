package injection;

import com.valdavo.iofficemx.module.flow.assetreview.fragment.AssetReviewListFragment;

/**
 * Hilt entry point that fills the injected members of AssetReviewListFragment.
 */
public interface AssetReviewListFragment_GeneratedInjector {
  void inject(AssetReviewListFragment instance);
}
