/*
 * Supplies fragment pages to a classic ViewPager from a list the caller grows and shrinks at
 * runtime. Each add or remove notifies the pager, reports the new count to an optional callback,
 * and caches the count through CacheManager. The removal methods take the fragment out of the
 * FragmentManager with a transaction that is executed at once, before the fragment leaves the
 * list. getItemPosition maps surviving fragments to their new index and removed ones to
 * POSITION_NONE, so the pager discards only what is gone.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import cn.rongcloud.common.manager.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeetingFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Ordered page list; a page's position in this list is its page index.
     */
    private final List<Fragment> fragments;
    private OnPageSizeChangeCallBack onPageSizeChangeCallBack;

    private FragmentManager fragmentManager;

    public MeetingFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // An empty transaction is committed synchronously, with state loss allowed, before the
        // pager is notified of the new page.
        fragmentManager.beginTransaction().commitNowAllowingStateLoss();
        notifyDataSetChanged();
        if(onPageSizeChangeCallBack != null){
            onPageSizeChangeCallBack.onPageChange(getCount());
        }
        CacheManager.getInstance().cacheMeetingViewPagerCount((long) getCount());
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    public int getItemCount() {
        return getCount();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    public Fragment getLastFragment() {
        // Throws IndexOutOfBoundsException when no page has been added.
        return fragments.get(fragments.size() - 1);
    }

    public void removeFragment() {
        if (fragments.size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment next = iterator.next();
                // The identity comparison matches the last entry, so only the final page is
                // removed. The transaction is executed at once so the fragment is gone from the
                // manager before the list shrinks and the pager is told.
                if (next == fragments.get(fragments.size() - 1)) {
                    ft.remove(next);
                    ft.commit();
                    fragmentManager.executePendingTransactions();
                    iterator.remove();
                    notifyDataSetChanged();
                    break;
                }
            }
        }
        // This runs even when the list was already empty, so the callback and the cache then
        // receive 0.
        if(onPageSizeChangeCallBack != null){
            onPageSizeChangeCallBack.onPageChange(getCount());
        }
        CacheManager.getInstance().cacheMeetingViewPagerCount((long) getCount());
    }

    /**
     * Pages still in the list keep their fragment and move to their current index on
     * notifyDataSetChanged; pages no longer in the list are reported as gone.
     */
    @Override
    public int getItemPosition( @NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
    public void setOnPageSizeChangeCallBack(OnPageSizeChangeCallBack onPageSizeChangeCallBack) {
        this.onPageSizeChangeCallBack = onPageSizeChangeCallBack;
    }

    public void removeFragment(int postion) {
        if (fragments.size() > 0) {
            // An index at or past the end returns without any change or callback; a negative index
            // throws from get.
            if(fragments.size() <= postion){
                return;
            }

            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(postion);
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment next = iterator.next();
                // Only the first entry that is the same object as the fragment at the index is
                // removed. It is committed synchronously with state loss allowed, then pending
                // work is flushed.
                if (next == fragment) {
                    ft.remove(next);
                    ft.commitNowAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                    iterator.remove();
                    notifyDataSetChanged();
                    break;
                }
            }
            if(onPageSizeChangeCallBack != null){
                onPageSizeChangeCallBack.onPageChange(getCount());
            }
            CacheManager.getInstance().cacheMeetingViewPagerCount((long) getCount());
        }
    }

    /**
     * Receives the page count after each add or remove.
     */
    public interface OnPageSizeChangeCallBack{
        void onPageChange(int size);
    }

}
