package com.valdavo.iofficemx.module.knowledge.fragment;

import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of FmAttachmentFragment, called by the app component.
 */
public final class FmAttachmentFragmentInjector {
  public static void injectFileRepository(FmAttachmentFragment instance, AttachmentRepository value) {
    instance.repository = value;
  }
}
