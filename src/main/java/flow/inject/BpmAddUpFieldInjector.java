/*
 * Static setter named injectLoginInfoRepository that stores the given FlowPageCallback in the
 * sessionInfo field of a BpmAddUpActivity.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity;

import app.flow.ui.FlowPageCallback;

public final class BpmAddUpFieldInjector {

  public static void injectLoginInfoRepository(BpmAddUpActivity instance,
      FlowPageCallback sessionInfo) {
    instance.sessionInfo = sessionInfo;
  }
}
