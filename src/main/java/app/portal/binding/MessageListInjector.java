/*
 * Declares a single inject operation whose target is a MessageListFragment.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.MessageListFragment;

public interface MessageListInjector {

    void inject(MessageListFragment target);

}
