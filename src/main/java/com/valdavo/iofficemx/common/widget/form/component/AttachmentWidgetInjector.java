package com.valdavo.iofficemx.common.widget.form.component;

import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of AttachmentWidget, called by the app component.
 */
public final class AttachmentWidgetInjector {
  public static void injectFileRepository(AttachmentWidget instance, AttachmentRepository value) {
    instance.repository = value;
  }
}
