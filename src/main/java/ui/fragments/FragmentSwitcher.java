/*
 * Shows one fragment at a time in a container: construction adds every given fragment hidden and
 * then selects index 0, while selectTab shows the chosen fragment and hides the rest.
 */
package ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    public FragmentManager fragmentManager;

    public int containerId;

    public ArrayList<Fragment> fragments;

    //当前Index
    public int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId,
                            ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // An empty list still reaches selectTab(0), which then only sets currentIndex to 0.
        initFragments();//初始化设置Fragment
    }

    public final void initFragments() {
        //循环添加fragment
        for (Fragment fragment : fragments) {
            // Each fragment gets its own committed transaction, and commit is queued rather than
            // applied at once.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        selectTab(0);
    }

    public void selectTab(int position) {
        FragmentTransaction fragmentTransaction;
        // A position outside the list hides every fragment yet is still stored in currentIndex.
        for (int i = 0; i < fragments.size(); i++) {
            fragmentTransaction = fragmentManager.beginTransaction();
            Fragment f = fragments.get(i);
            if (i == position) {
                fragmentTransaction.show(f);
            } else {
                fragmentTransaction.hide(f);
            }
            fragmentTransaction.commit();
        }
        currentIndex = position;
    }

}
