/*
 * Lets a host receive a MyBaseInfoFragment through a single binding call.
 */
package taskmanage.callback;

import com.valdavo.iofficemx.module.task_manage.ui.fragment.MyBaseInfoFragment;

public interface BaseInfoCallback {
    void bindBaseInfoFragment(MyBaseInfoFragment fragment);
}
