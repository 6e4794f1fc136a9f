package com.valdavo.iofficemx.module.meeting.activity;

import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of MeetingEditActivity, called by the app component.
 */
public final class MeetingEditActivityInjector {
  public static void injectFileRepository(MeetingEditActivity instance, AttachmentRepository value) {
    instance.attachmentRepository = value;
  }
}
