package app.jsbridge;

import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel;

/**
 * What a screen hosting the flow form (BpmUdfFragment) hears from it: page load start and end,
 * a failed page, and the task model the page reports.
 */
public interface SelectCallbacks {
    void startLoadData();

    void finishLoadData();

    void onError();

    void setTaskDetailModel(TaskDetailModel taskDetailModel);
}
