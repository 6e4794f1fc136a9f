package com.valdavo.iofficemx.service;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of DownloadService, called by the app component.
 */
public final class DownloadServiceInjector {
  public static void injectNetworkService(DownloadService instance, FlowPageCallback value) {
    instance.taskStore = value;
  }

  public static void injectFileRepository(DownloadService instance, AttachmentRepository value) {
    instance.notifier = value;
  }
}
