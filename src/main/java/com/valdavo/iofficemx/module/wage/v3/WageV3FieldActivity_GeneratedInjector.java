package com.valdavo.iofficemx.module.wage.v3;

/**
 * Member injection for WageV3FieldActivity; the activity component implements it.
 */
public interface WageV3FieldActivity_GeneratedInjector {
  void inject(WageV3FieldActivity activity);
}
