/*
 * Lets the user pick employees and organization positions, on top of DepEmpListBaseFragment. The
 * arguments packed by newInstance seed the selected-employee map (keyed by id string) and the
 * organize map (keyed by path) in initViews, and they also set the navigator mode, the
 * single-select flag and the limit. Row clicks and select-all or deselect-all change those maps,
 * refresh the adapter and push the maps to selectionListener, which onAttach takes from the host.
 * Search bar edits are debounced through handler and searchRunnable, then query positions or
 * employees with subscriptions bound through lifecycleProvider, so onAttach must have run first.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view;

import android.content.Context;
import app.util.UiUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.searchbar.SearchBarView;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;
import com.valdavo.iofficemx.widget.empSelectWidget.model.ContentType;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.common.AppHelper;

import app.network.AuthAwareObserver;

import app.api.UserPrivilegeService;

import app.organize.OrganizeNavigatorItem;

import callback.SelectEmpCallback;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectEmpFragment extends DepEmpListBaseFragment {

    /**
     * Assigned in onAttach. Both search methods call bindToLifecycle on it, so a search fired
     * before attach would fail.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * The host context, cast in onAttach. Every notify site checks it for null first.
     */
    public SelectEmpCallback selectionListener;

    /**
     * Stores each value under the key that the other methods read back: "maxEmpNum" for
     * getSelectLimit, "selectType" and "SelectedModel" for initViews, and "singleSelect" for the
     * click and select-all handlers.
     */
    public static SelectEmpFragment newInstance(
            SelectModel model,
            int selectType,
            boolean singleSelect,
            int mLimit
    ) {
        SelectEmpFragment fragment = new SelectEmpFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SelectedModel", model);
        bundle.putInt("selectType", selectType);
        bundle.putBoolean("singleSelect", singleSelect);
        bundle.putInt("maxEmpNum", mLimit);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getSelectLimit() {
        // With no arguments the limit is -1. Callers only enforce a limit when it is greater than
        // 0, so -1 or 0 means unlimited.
        if (getArguments() == null) {
            return -1;
        }
        return getArguments().getInt("maxEmpNum", -1);
    }

    @Override
    public final void initViews() {
        if (getArguments() != null) {
            // Employee keys are the id turned into a string (id 42 gives "42"), and positions are
            // keyed by path. The click handlers test membership with these same keys, and a
            // duplicate entry just overwrites the earlier one.
            SelectModel model = ((SelectModel) getArguments().getSerializable("SelectedModel"));
            if (model != null) {
                for (Employee employee : model.getEmployees()) {
                    getSelectedEmployees().put(employee.getId() + "", employee);
                }
                for (PositionsOrganize item : model.getPositions()) {
                    getOrganizeMap().put(item.getPath(), item);
                }
            }
            // Mode 1 makes department clicks navigate into the organization, and mode 2 makes
            // searches query positions instead of employees.
            setNavigatorMode(getArguments().getInt("selectType"));
        }
        setOrganizePathVisible(true);
    }

    @Override
    public void initData() {
        setContentType(ContentType.WIDGET_SELECT_EMP);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // searchBar is assigned here, before the superclass runs. initSearchBarListener
        // dereferences it, so it must be set before that listener is installed.
        initSearchBar(view);
        super.onViewCreated(view, savedInstanceState);

    }

    public void initSearchBar(View view) {
        searchBar = view.findViewById(R.id.searchBar);
        searchBar.setVisibility(View.VISIBLE);
        searchBar.setHint(R.string.search);
    }

    @Override
    public void onSelectAll(List<Employee> data) {
        // Single-select mode overrides any limit with 1. Example: limit 3, two already selected,
        // three new rows. The first is added (size 3). The second gives count 4 > 3 and is not yet
        // selected, so the toast shows 4 and the loop stops. Rows that are already selected pass
        // the check even when over the limit.
        int limit = getSelectLimit();
        if (getArguments() != null && getArguments().getBoolean("singleSelect", false)) {
            limit = 1;
        }
        for (Employee employee : data) {
            int count = getSelectedEmployees().size() + 1;
            if (limit > 0 && count > limit
                    && !getSelectedEmployees().containsKey(employee.getId() + "")) {
                showShortToast("已选" + count + "人，最多只能选" + limit + "个人");
                break;
            }
            addSelectedEmployee(employee);
        }
        // The adapter is refreshed once after the loop, and the listener receives the whole
        // selection map, not just the changed rows.
        getAdapter().notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.updateSelectedEmployee(getSelectedEmployees());
        }
    }

    @Override
    public void onNextLevelClick(PositionsOrganize organize) {
        addOrganizeItem(organize);
    }


    @Override
    public void onDeselectAll(List<Employee> data) {
        // Removal has no limit check, and rows that were not selected are passed to
        // removeSelectedEmployee as they are.
        for (Employee employee : data) {
            removeSelectedEmployee(employee);
        }
        getAdapter().notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.updateSelectedEmployee(getSelectedEmployees());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes getEmployees(). The tapped row's tag icon is switched at once, before
        // the full adapter refresh below.
        Employee employee = getEmployees().get(position);
        String key = employee.getId() + "";
        ImageView tagView = view.findViewById(R.id.ivSelectedTag);
        if (getSelectedEmployees().containsKey(key)) {
            removeSelectedEmployee(employee);
            tagView.setImageResource(DepEmpListBaseFragment.Companion.getUnselectedIcon());
        } else {
            boolean singleMode = getArguments().getBoolean("singleSelect", false);
            if (singleMode) {
                // In single mode the map is emptied before the add, so a tap replaces the previous
                // choice (A selected, tap B: only B remains). The limit check below is skipped in
                // that mode.
                getSelectedEmployees().clear();
            }
            int limit = getSelectLimit();
            int count = getSelectedEmployees().size() + 1;

            // Example: limit 2 with two selected gives count 3 > 2. The toast shows and the method
            // returns before the adapter refresh and the listener call.
            if (!singleMode && limit > 0 && count > limit) {
                showShortToast("已选" + count + "人，最多只能选" + limit + "个人");
                return;
            }
            addSelectedEmployee(employee);
            tagView.setImageResource(DepEmpListBaseFragment.Companion.getSelectedIcon());
        }
        getAdapter().notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.updateSelectedEmployee(getSelectedEmployees());
        }
    }

    @Override
    public void onDepartmentItemClick(@NonNull View view, int position) {
        // In mode 1 a tap drills into the organization and the listener is not told. Otherwise the
        // tap toggles the organization in the organize map by path.
        if (getNavigatorMode() == 1) {
            PositionsOrganize target = getSelectedOrganizes().get(position);
            addOrganizeItem(target);

        } else {
            Button actionBtn = view.findViewById(R.id.btnNextLevel);
            ImageView tagView = view.findViewById(R.id.ivSelectedTag);
            PositionsOrganize organize = getSelectedOrganizes().get(position);
            String key = organize.getPath();
            if (getOrganizeMap().containsKey(key)) {
                getOrganizeMap().remove(key);
                // A deselected organization gets its next-level button re-enabled in the primary
                // color. A selected one has the button disabled and greyed below, so it cannot be
                // drilled into while chosen.
                actionBtn.setEnabled(true);
                actionBtn.setTextColor(UiUtils.getPrimaryColor(getContext()));
                tagView.setImageResource(DepEmpListBaseFragment.Companion.getUnselectedIcon());
            } else {
                getOrganizeMap().put(key, organize);
                actionBtn.setEnabled(false);
                actionBtn.setTextColor(getResources().getColor(R.color.gray));
                tagView.setImageResource(DepEmpListBaseFragment.Companion.getSelectedIcon());
            }
            if (selectionListener != null) {
                selectionListener.updateSelectedPositionOrganize(getOrganizeMap());
            }
        }
    }


    @Override
    public void initSearchBarListener() {
        super.initSearchBarListener();
        searchBar.setOnSearchBarStateChangedListener(new SearchBarView.SearchStateListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // restart the delayed search on every edit
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }
                // Only an edit followed by one second of quiet reaches searchRunnable.
                handler.postDelayed(searchRunnable, 1000);
            }

            @Override
            public boolean onSubmit(EditText editText) {
                return false;
            }

            @Override
            public void onExpand(EditText editText) {
                // While searching, the navigator is hidden and the organize and employee lists are
                // cleared, so only results fill the list.
                getHorizontalNavigator().setVisibility(View.GONE);
                clearSelectedOrganizes();
                clearEmployees();
                setAllChecked(true);
                refreshAdapter();
            }

            @Override
            public void onCollapse(EditText editText) {
                // Collapsing restores the navigator and reloads the organization that was current
                // before the search.
                setAllChecked(false);
                getHorizontalNavigator().setVisibility(View.VISIBLE);
                int currentId = getCurrentOrganizeId();
                reloadDepartData(currentId);
            }
        });
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and searchRunnable
     * runs there.
     */
    public Handler handler = new Handler();
    public SearchBarView searchBar;
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing unless the bar is activated. Mode 2 searches positions, and every other
            // mode searches employees.
            if (searchBar.isActivated()) {
                String text = searchBar.getSearchText();
                if (getNavigatorMode() == 2) {
                    searchPositions(text);
                } else {
                    searchEmployees(text);
                }
            }
        }
    };


    public final void searchPositions(String text) {
        UserPrivilegeService.Companion.searchPositionsOrganize(getContext(), text)
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new AuthAwareObserver<ArrayList<PositionsOrganize>>(getContext()) {
                    @Override
                    public void onNext(ArrayList<PositionsOrganize> positionsOrganize) {
                        super.onNext(positionsOrganize);
                        // The results replace the organize list that the adapter shows, not the
                        // organize selection map.
                        setSelectedOrganizes(positionsOrganize);
                        refreshAdapter();
                    }
                });
    }

    public final void searchEmployees(String text) {
        UserPrivilegeService.Companion.searchEmployees(
                getContext(), 0, 10, text
        )
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new AuthAwareObserver<ArrayList<Employee>>(getContext()) {
                    @Override
                    public void onNext(ArrayList<Employee> employees) {
                        super.onNext(employees);
                        // When only one organization is allowed, an employee is kept only if the
                        // target organize path occurs as a substring of their first position.
                        if (isSelectOnlyOrganize()) {
                            ArrayList<Employee> results  = new ArrayList<>();
                            for (Employee e : employees){
                                if (e.getFirstPosition().contains(getTargetOrganizePath())) {
                                    results.add(e);
                                }
                            }
                            setEmployees(results);
                        } else {
                            setEmployees(employees);
                        }
                        refreshAdapter();
                    }
                });
    }


    public final void addOrganizeItem(PositionsOrganize item) {
        // Pushes a breadcrumb onto the horizontal navigator, then loads that organization's
        // departments and staff by its ID.
        OrganizeNavigatorItem navigatorItem = new OrganizeNavigatorItem(item);
        getHorizontalNavigator().addItem(navigatorItem);

        reloadDepartData(item.getID());
    }

    /**
     * Rebuilds the map from the list with the same id-string keys and hands it to the employee
     * section. It does not notify selectionListener.
     */
    public void setSelectedEmployees(List<Employee> employees) {
        getSelectedEmployees().clear();
        for (Employee employee : employees) {
            getSelectedEmployees().put(employee.getId() + "", employee);
        }
        getEmployeeSection().setSelectedEmployees(getSelectedEmployees());
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Replaces the employee selection with the given map's employees (SelectEmpActivity's events)
     * and tells the host, so its summary and confirm see the same selection.
     */
    public void updateSelectedEmployees(HashMap<String, Employee> employees) {
        // The keys of the incoming map are dropped, and the keys are rebuilt from each employee's
        // id.
        setSelectedEmployees(new ArrayList<>(employees.values()));
        if (selectionListener != null) {
            selectionListener.updateSelectedEmployee(getSelectedEmployees());
        }
    }

    /**
     * Same pattern for positions: the map is rebuilt by path and shared with the organize section,
     * without notifying the listener.
     */
    public void setSelectedPositions(List<PositionsOrganize> organizes) {
        getOrganizeMap().clear();
        for (PositionsOrganize organize : organizes) {
            getOrganizeMap().put(organize.getPath(), organize);
        }
        getOrganizeSection().setSelectedDepartments(getOrganizeMap());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The lifecycle provider is created here, before any search can subscribe. A host that
        // does not implement SelectEmpCallback fails at attach with a ClassCastException.
        this.lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        try {
            selectionListener = (SelectEmpCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context
                    + "must implement OnArticleSelectedListener");
        }
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_wedgit_select_emp, menu);
        MenuItem confirmItem = menu.findItem(R.id.action_confirm);
        // The title shows the selection count when the menu is built, over a fixed denominator of
        // 2000 rather than getSelectLimit. The item is then hidden.
        confirmItem.setTitle(String.format(Locale.getDefault(), "%s(%d/%d)",
                getString(R.string.confirm),
                getSelectedEmployees().size(),
                2000));
        confirmItem.setVisible(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // The search action opens the "/addressbook/empSearch" route through ARouter.
                // Every item still falls through to the superclass.
                ARouter.getInstance().build("/addressbook/empSearch").navigation();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
