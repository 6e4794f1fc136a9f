package com.valdavo.iofficemx.common.base;

import repository.SearchHistoryRepository;

/**
 * Static setters, one per injected field of SearchBaseActivity, called by the app component.
 */
public final class SearchBaseActivityInjector {
  public static void injectSearchHistoryRepository(SearchBaseActivity instance, SearchHistoryRepository value) {
    instance.searchHistoryRepository = value;
  }
}
