/*
 * Static setter that stores a NotificationRepository in the repository field of a
 * VivoClickActivity.
 */
package push.inject;

import com.valdavo.iofficemx.module.push.activity.VivoClickActivity;

import repository.NotificationRepository;

public final class VivoClickFieldInjector {

  public static void injectRepository(VivoClickActivity instance,
      NotificationRepository repository) {
    instance.repository = repository;
  }
}
