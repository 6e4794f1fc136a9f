/*
 * Static setter that stores a FlowPageCallback in the loginInfoRepository field of a
 * PreUserPageActivity.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.PreUserPageActivity;

import app.flow.ui.FlowPageCallback;

public final class PreUserPageFieldInjector {

  public static void injectLoginInfoRepository(PreUserPageActivity instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }
}
