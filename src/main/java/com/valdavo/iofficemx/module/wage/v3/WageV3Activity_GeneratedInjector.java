package com.valdavo.iofficemx.module.wage.v3;

/**
 * Member injection for WageV3Activity; the activity component implements it.
 */
public interface WageV3Activity_GeneratedInjector {
  void inject(WageV3Activity activity);
}
