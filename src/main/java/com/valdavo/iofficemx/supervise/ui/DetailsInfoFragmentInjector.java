package com.valdavo.iofficemx.supervise.ui;

import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of DetailsInfoFragment, called by the app component.
 */
public final class DetailsInfoFragmentInjector {
  public static void injectFileRepository(DetailsInfoFragment instance, AttachmentRepository value) {
    instance.attachmentRepository = value;
  }
}
