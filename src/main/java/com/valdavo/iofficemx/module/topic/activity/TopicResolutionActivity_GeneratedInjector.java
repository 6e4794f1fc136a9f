package com.valdavo.iofficemx.module.topic.activity;

/**
 * Member injection for TopicResolutionActivity; the activity component implements it.
 */
public interface TopicResolutionActivity_GeneratedInjector {
  void inject(TopicResolutionActivity activity);
}
