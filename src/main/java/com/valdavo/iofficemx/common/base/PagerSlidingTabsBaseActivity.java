/*
 * Hosts several fragments in a swipeable pager with a matching row of tabs, and broadcasts search
 * text once typing pauses. onCreate inflates the layout from getLayoutResId, then sets up the
 * toolbar and finds the views. A subclass must then call initTabBar to supply the fragments and
 * their titles. Page selections go to the abstract onPageChange, and the app bar offset listener
 * is attached only between onResume and onPause. Search text passes through queryListener, which
 * stores it in searchText and posts a delayed runnable on searchHandler that ends in
 * sendSearchBroadcast.
 */
package com.valdavo.iofficemx.common.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.UiUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valdavo.iofficemx.common.R;

import java.util.ArrayList;

public abstract class PagerSlidingTabsBaseActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    public AppBarLayout appBarLayout;
    public RelativeLayout searchLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FloatingActionButton addButton;

    /**
     * The fragments and titles last passed to initTabBar; both stay null until it is first called.
     */
    public ArrayList<Fragment> fragments;
    public ArrayList<String> tabTitles;

    public TabPagerAdapter pagerAdapter;

    public String searchText;
    /**
     * Pending debounce task; it is replaced on every text change, so only the most recently posted
     * one can fire.
     */
    public Runnable searchRunnable = null;
    public final Handler searchHandler = new Handler();
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Submitting only consumes the event; text reaches listeners solely through the
            // delayed change path.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Single quotes are stripped before the text is stored, so typing it's stores and
            // later broadcasts its.
            searchText = s.replace("'", "");
            // Debounce: only broadcast once typing has paused for a second
            if (searchRunnable != null) {
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = null;
            }
            // The runnable reads the searchText field when it runs rather than capturing s, so it
            // sends whatever text was stored last.
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    sendSearchBroadcast(searchText);
                }
            };
            // Example: typing a, then b 300 ms later, cancels the task posted for a, and only ab
            // is broadcast, one second after the b.
            searchHandler.postDelayed(searchRunnable,1000);
            return true;
        }
    };

    public int getCurrentIndex() {
        // Reads the tab strip rather than the pager; setupWithViewPager keeps the two selections
        // in step.
        return tabLayout.getSelectedTabPosition();
    }

    /**
     * Called from the pager's onPageSelected with the index of the newly selected page.
     */
    public abstract void onPageChange(int currentIndex);

    public void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);
        addButton = findViewById(R.id.fabAddUp);
        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                onPageChange(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The search row is optional in the layout; when present it starts hidden.
        searchLayout = findViewById(R.id.loSearch);
        if(searchLayout!=null){
            searchLayout.setVisibility(View.GONE);
        }
        // Unlike the search row, the tab strip and pager are used without null checks, so any
        // layout from getLayoutResId must contain both.
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.WHITE);

        int primaryColor = UiUtils.getPrimaryColor(this);
        // Unselected tabs are gray; the selected tab's text and its indicator take the theme's
        // primary color.
        tabLayout.setTabTextColors(Color.GRAY, primaryColor);
        tabLayout.setSelectedTabIndicatorColor(primaryColor);
    }

    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            // The toolbar shows the back string next to the up arrow instead of a page name.
            actionBar.setTitle(R.string.back);
        }
    }

    public void initTabBar(ArrayList<Fragment> fragments, int[] titleResIds) {
        ArrayList<String> titleList = new ArrayList<>();
        // Titles keep the order of the resource ids, so titleResIds[i] labels fragments.get(i).
        for (int titleResId : titleResIds) {
            String title = getResources().getString(titleResId);
            titleList.add(title);
        }
        initTabBar(fragments, titleList);
    }

    public void initTabBar(ArrayList<Fragment> fragments, ArrayList<String> titles) {
        this.fragments = fragments;
        this.tabTitles = titles;
        tabLayout.removeAllTabs();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        try {
            // The adapter is built only on the first call; later calls replace just its titles,
            // and it keeps the fragment list it was created with.
            if (pagerAdapter == null) {
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                // Linking the tabs to the pager makes tab taps switch pages and rebuilds the tabs
                // from the adapter's page titles.
                tabLayout.setupWithViewPager(viewPager);
            } else {
                pagerAdapter.setTitles(titles);
            }
            pagerAdapter.notifyDataSetChanged();
            // With an offscreen limit equal to the page count, every page stays alive while the
            // user swipes between them.
            viewPager.setOffscreenPageLimit(fragments.size());
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and then rethrown, so setup failures still reach the
            // caller.
            throw e;
        }
    }

    /**
     * Subclasses may override this to use another layout, as long as it has the ids initView
     * needs.
     */
    public int getLayoutResId() {
        return R.layout.common_activity_base_tab_page;
    }

    /**
     * The layout must be set before initToolbar and initView, because both look up views in it.
     */
    public final void setupContent() {
        int layoutResId = getLayoutResId();
        setContentView(layoutResId);

        initToolbar();
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers layouts that have no app bar.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    public final void sendSearchBroadcast(String text) {
        // A receiver for this action reads the text from the searchText extra.
        Intent intent = new Intent("hf.iOffice.Base.SearchTextChanged");
        intent.putExtra("searchText", text);
        sendBroadcast(intent);
    }

    /**
     * Serves pages straight from the given lists, so the position of a fragment in the list is its
     * position in the pager.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> titles;
        public ArrayList<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            // Only the visible page's fragment is resumed; the others are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.fragments = fragments;
        }

        public void setTitles(ArrayList<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles list needs at least as many entries as there are fragments, or a position
            // past its end throws IndexOutOfBoundsException.
            return titles.get(position);
        }

    }

    /**
     * Empty hook for subclasses.
     */
    public void onBtnSearchClick() {
    }
}
