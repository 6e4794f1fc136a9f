package com.valdavo.iofficemx.module.topic.activity;

/**
 * Member injection for TopicDraftActivity; the activity component implements it.
 */
public interface TopicDraftActivity_GeneratedInjector {
  void inject(TopicDraftActivity activity);
}
