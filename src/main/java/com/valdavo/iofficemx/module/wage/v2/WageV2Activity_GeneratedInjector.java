package com.valdavo.iofficemx.module.wage.v2;

/**
 * Member injection for WageV2Activity; the activity component implements it.
 */
public interface WageV2Activity_GeneratedInjector {
  void inject(WageV2Activity activity);
}
