package com.valdavo.iofficemx.module.flow.assetreview.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of AssetReviewListFragment, called by the app component.
 */
public final class AssetReviewListFragmentInjector {
  public static void injectNetworkService(AssetReviewListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(AssetReviewListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
