/*
 * Static setters that inject dependencies into a TopicListFragment's fields: a FlowPageCallback
 * goes into loginInfoRepository and a SettingRepository into settingRepository.
 */
package app.topic;

import com.valdavo.iofficemx.module.topic.fragment.TopicListFragment;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
final public class TopicListFragmentHelper {

    public static void setTopicAdapter(TopicListFragment topicListFragment, FlowPageCallback callback) {
       topicListFragment.loginInfoRepository = callback;
    }



    public static void setTopicPresenter(TopicListFragment topicListFragment, SettingRepository settingRepository) {
        topicListFragment.settingRepository = settingRepository;
    }
}
