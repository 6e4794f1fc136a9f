/*
 * Static setter that stores a NotificationRepository in the repository field of a
 * HuaWeiPushClickActivity.
 */
package push.inject;

import com.valdavo.iofficemx.module.push.activity.HuaWeiPushClickActivity;

import repository.NotificationRepository;

public final class HuaWeiPushFieldInjector {

  public static void injectRepository(HuaWeiPushClickActivity instance,
      NotificationRepository repository) {
    instance.repository = repository;
  }
}
