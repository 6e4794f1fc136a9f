/*
 * Stores dependencies straight into a MessageListFragment's fields through static methods, one per
 * field; each call overwrites that field with whatever value it is given.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.MessageListFragment;

import app.flow.ui.FlowPageCallback;

import repository.NotificationRepository;
import setting.SettingRepository;
public final class MessageListFieldSetter {

    public static void setPresenter(MessageListFragment target, FlowPageCallback loginInfoRepository) {
        target.loginInfoRepository = loginInfoRepository;
    }

    /**
     * Only assigns the NotificationRepository to the fragment's notificationRepository field;
     * nothing is registered or invoked on it.
     */
    public static void setListener(MessageListFragment target, NotificationRepository notificationRepository) {
        target.notificationRepository = notificationRepository;
    }

    public static void setDataSource(MessageListFragment target, SettingRepository settingRepository) {
        target.settingRepository = settingRepository;
    }

}
