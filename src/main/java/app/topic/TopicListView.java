/*
 * Single-method view contract that binds a topic list to a given TopicListFragment.
 */
package app.topic;

import com.valdavo.iofficemx.module.topic.fragment.TopicListFragment;

public interface TopicListView {
    void bindTopicList(TopicListFragment topicListFragment);
}
