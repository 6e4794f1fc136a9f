/*
 * Declares a single inject operation whose target is a MessageAllListFragment.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.MessageAllListFragment;

public interface MessageAllListInjector {

    void inject(MessageAllListFragment target);

}
