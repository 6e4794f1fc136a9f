/*
 * Static setter that stores a FlowPageCallback in the loginInfoRepository field of a
 * PreGroupPageActivity.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.PreGroupPageActivity;

import app.flow.ui.FlowPageCallback;

public final class PreGroupPageFieldInjector {

  public static void injectLoginInfoRepository(PreGroupPageActivity instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }
}
