/*
 * Supplies fragment pages to a ViewPager2 from a caller-managed list, handing back the stored
 * fragment instances instead of building new ones. Pages are keyed by each fragment's identity
 * hash, and containsItem scans the list with the same key. That lets the base adapter keep the
 * fragments that remain and drop those that were removed after notifyDataSetChanged. Each add or
 * remove reports the new count to an optional callback and caches it through CacheManager. Removal
 * only edits the list, and the base adapter takes care of the fragment transactions.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.rongcloud.common.manager.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeetingPagerAdapter extends FragmentStateAdapter {

    /**
     * Ordered page list shared by every override; the index in it is the page position.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private OnPageSizeChangeCallBack onPageSizeChangeCallBack;

    public MeetingPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public MeetingPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public MeetingPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }


    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
        if(onPageSizeChangeCallBack != null){
            onPageSizeChangeCallBack.onPageChange(getItemCount());
        }
        CacheManager.getInstance().cacheMeetingViewPagerCount((long) getItemCount());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the already-created instance at this position, so each page is the object the
        // caller added.
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The identity hash keys a page to its fragment object, so a page keeps its id when
        // earlier pages are removed and its position shifts.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Uses the same identity hash as getItemId, so an id counts as present only while its
        // fragment is still in the list.
        for (Fragment f : fragments) {
            if (System.identityHashCode(f) == itemId) {
                return true;
            }
        }
        return false;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public Fragment getLastFragment() {
        // Throws IndexOutOfBoundsException when the list is empty.
        return fragments.get(fragments.size() - 1);
    }

    public void removeFragment() {
        if (fragments.size() > 0) {
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment next = iterator.next();
                // Matches the last entry by identity and removes only that one. The callback and
                // the cache below still run when the list was empty and report 0.
                if (next == fragments.get(fragments.size() - 1)) {
                    iterator.remove();
                    notifyDataSetChanged();
                    break;
                }
            }
        }
        if(onPageSizeChangeCallBack != null){
            onPageSizeChangeCallBack.onPageChange(getItemCount());
        }
        CacheManager.getInstance().cacheMeetingViewPagerCount((long) getItemCount());
    }

    public void setOnPageSizeChangeCallBack(OnPageSizeChangeCallBack onPageSizeChangeCallBack) {
        this.onPageSizeChangeCallBack = onPageSizeChangeCallBack;
    }

    public void removeFragment(int position) {
        if (fragments.size() > 0) {
            // An index at or past the end returns with no callback or cache update; a negative
            // index throws from get.
            if(fragments.size() <= position){
                return;
            }
            Fragment fragment = fragments.get(position);
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment next = iterator.next();
                // Removes the first entry that is the same object as the fragment at the index;
                // notifyDataSetChanged then lets containsItem report its id as gone.
                if (next == fragment) {
                    iterator.remove();
                    notifyDataSetChanged();
                    break;
                }
            }
            if(onPageSizeChangeCallBack != null){
                onPageSizeChangeCallBack.onPageChange(getItemCount());
            }
            CacheManager.getInstance().cacheMeetingViewPagerCount((long) getItemCount());
        }
    }

    /**
     * Receives the page count after each add or remove.
     */
    public interface OnPageSizeChangeCallBack{
        void onPageChange(int size);
    }

}
