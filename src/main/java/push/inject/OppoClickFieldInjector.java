/*
 * Static setter that stores a NotificationRepository in the repository field of an
 * OppoClickActivity.
 */
package push.inject;

import com.valdavo.iofficemx.module.push.activity.OppoClickActivity;

import repository.NotificationRepository;

public final class OppoClickFieldInjector {

  public static void injectRepository(OppoClickActivity instance,
      NotificationRepository repository) {
    instance.repository = repository;
  }
}
