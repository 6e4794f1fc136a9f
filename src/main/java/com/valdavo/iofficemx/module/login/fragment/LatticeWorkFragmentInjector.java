package com.valdavo.iofficemx.module.login.fragment;

/**
 * Hilt entry point that fills the injected members of LatticeWorkFragment.
 */
public interface LatticeWorkFragmentInjector {
  void injectLatticeWorkFragment(LatticeWorkFragment instance);
}
