package com.valdavo.iofficemx.module.login.fragment;

/**
 * Hilt entry point that fills the injected members of IndexWorkFragment.
 */
public interface IndexWorkFragmentInjector {
  void injectIndexWorkFragment(IndexWorkFragment instance);
}
