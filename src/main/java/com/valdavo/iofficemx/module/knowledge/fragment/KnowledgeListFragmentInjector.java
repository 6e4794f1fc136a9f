package com.valdavo.iofficemx.module.knowledge.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of KnowledgeListFragment, called by the app component.
 */
public final class KnowledgeListFragmentInjector {
  public static void injectNetworkService(KnowledgeListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(KnowledgeListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
