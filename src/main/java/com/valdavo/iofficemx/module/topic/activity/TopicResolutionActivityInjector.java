package com.valdavo.iofficemx.module.topic.activity;

import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of TopicResolutionActivity, called by the app component.
 */
public final class TopicResolutionActivityInjector {
  public static void injectFileRepository(TopicResolutionActivity instance, AttachmentRepository value) {
    instance.repository = value;
  }
}
