package com.valdavo.iofficemx.module.topic.activity;

/**
 * Member injection for TopicTabActivity; the activity component implements it.
 */
public interface TopicTabActivity_GeneratedInjector {
  void inject(TopicTabActivity activity);
}
