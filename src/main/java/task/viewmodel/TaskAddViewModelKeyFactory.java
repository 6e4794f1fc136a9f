package task.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of TaskAddViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class TaskAddViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.task_manage.viewmodel.TaskAddViewModel");
  }
}
