/*
 * Screen where a user picks employees and departments, keeping the current picks in two maps keyed
 * by employee id string and by organize path. onCreate reads limits, mode and preselected entries
 * from the intent, hosts SelectEmpFragment, and builds a toolbar whose summary and confirm label
 * updateSummary refreshes. Picks arrive through fragment callbacks, EventBus events and
 * SelectedListActivity results. On confirm, departments are reduced to roots, employees outside
 * them are kept separately, counts are checked against the mode's limit, and the result is
 * returned in the intent and posted on EventBus.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.dialog.SimpleConfirmBuilder;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.PermissionUtils;

import app.flow.ui.FlowPageCallback;

import app.organize.ConfirmEvent;
import app.organize.SelectedEmployeesEvent;

import callback.SelectEmpCallback;

import base.SelectEmpBaseActivity;

public class SelectEmpActivity extends SelectEmpBaseActivity implements SelectEmpCallback {
    public static final String INTENT_INFO = "intent_info";
    public static final String INTENT_ENTITY_RESULT = "SelectedEmployees";

    public static final String INTENT_MAX_EMP_NUM = "maxEmpNum";
    public static final String INTENT_MAX_DEP_NUM = "maxDepNum";
    /**
     * default 0:all, 1:人员, 2:部门
     */
    public static final String INTENT_SELECT_TYPE = "selectType";
    public static final String INTENT_SELECTED_ENTITY = "selectedEntity";
    public static final String INTENT_SHOW_GROUP = "showGroup";

    /**
     * Used whenever a max-count extra is absent, zero or negative.
     */
    public static final int DEFAULT_MAX_NUM = 2000;

    public LinearLayout container;
    public TextView tipsView;
    public RoundTextView confirmButton;

    // 已选人员
    public HashMap<String, Employee> selectedEmployees;
    // 已选部门
    public HashMap<String, PositionsOrganize> selectedPositions;
    public int maxEmployees = DEFAULT_MAX_NUM;
    public int maxDepartments = DEFAULT_MAX_NUM;

    public SelectEmpFragment fragment;

    /**
     * Modes 0 and 1 count people; any other value shows department counts, and only 2 checks
     * departments on confirm.
     */
    public int selectType = 0;
    public boolean showGroup = true;

    public FlowPageCallback permissionHelper;

    /**
     * Must run before initIntentData, which fills these maps with the preselected entries.
     */
    public final void initData() {
        selectedEmployees = new HashMap<String, Employee>();
        selectedPositions = new HashMap<String, PositionsOrganize>();
    }

    public final void initIntentData() {

        maxEmployees = getIntent().getIntExtra(INTENT_MAX_EMP_NUM, DEFAULT_MAX_NUM);
        maxDepartments = getIntent().getIntExtra(INTENT_MAX_DEP_NUM, DEFAULT_MAX_NUM);

        // For example, a maxEmpNum extra of 0 or -5 becomes 2000.
        if (maxEmployees <= 0) {
            maxEmployees = DEFAULT_MAX_NUM;
        }

        if (maxDepartments <= 0) {
            maxDepartments = DEFAULT_MAX_NUM;
        }

        selectType = getIntent().getIntExtra(INTENT_SELECT_TYPE, 0);

        // Employees are keyed by id as a string and positions by path, the same keys
        // onActivityResult uses, so a duplicate entry replaces the earlier one.
        SelectModel selectModel = (SelectModel) getIntent().getSerializableExtra(INTENT_SELECTED_ENTITY);

        if (selectModel != null) {
            for (Employee employee : selectModel.getEmployees()) {
                selectedEmployees.put(employee.getId() + "", employee);
            }

            for (PositionsOrganize positionsOrganize : selectModel.getPositions()) {
                selectedPositions.put(positionsOrganize.getPath(), positionsOrganize);
            }
        }

        // The third argument is true only when at most one employee may be picked; onCreate
        // commits this fragment, so it must be built here first.
        fragment = SelectEmpFragment.newInstance(selectModel, selectType, maxEmployees == 1, maxEmployees);

        selectType = getIntent().getIntExtra(INTENT_SELECT_TYPE, 0);

        showGroup = getIntent().getBooleanExtra(INTENT_SHOW_GROUP, true);
    }

    // 获取不属于任何部门的已选人员
    public final ArrayList<Employee> getEmployeesNotInPaths(List<PositionsOrganize> positionsOrganizes) {
        // Returns the selected employees whose first position's organize path starts with none of
        // the given root paths; index 0 is read, so each selected employee must have at least one
        // position. For a root with path "01", employees at "0102" and "05" yield only the "05"
        // one.
        if (null == selectedEmployees || selectedEmployees.size() == 0) {
            return new ArrayList<Employee>();
        }

        // HashMap.clone is shallow: removing entries from the copy leaves selectedEmployees
        // unchanged, while the Employee objects are shared.
        HashMap<String, Employee> copyEmployees = (HashMap<String, Employee>) selectedEmployees.clone();
        List<Employee> orphanContacts = new ArrayList<Employee>();
        Employee[] employees = copyEmployees.values().toArray(new Employee[copyEmployees.size()]);
        for (Employee employee : employees) {
            for (PositionsOrganize root : positionsOrganizes) {
                if (employee.getPositions()[0].getOrganizePath().startsWith(root.getPath())) {
                    // This list collects employees already covered by a root; they are removed
                    // from the copy below, leaving only those outside every root.
                    orphanContacts.add(employee);
                    break;
                }
            }
        }

        for (Employee employee : orphanContacts) {
            copyEmployees.remove(employee.getId() + "");
        }
        if (copyEmployees.size() > 0) {
            ArrayList<Employee> results = new ArrayList<Employee>();
            results.addAll(copyEmployees.values());

            return results;
        } else {
            return new ArrayList<Employee>();
        }
    }

    public final int getSelectedCount() {
        // People count is employees outside every root department plus each root's own employee
        // count, so members of a chosen department are not counted twice.
        ArrayList<PositionsOrganize> parents = getRootPositions();
        ArrayList<Employee> orphanContacts = getEmployeesNotInPaths(parents);

        return countSelectedPeople(parents, orphanContacts);
    }

    public final int countSelectedPeople(ArrayList<PositionsOrganize> parents, ArrayList<Employee> orphanContacts) {
        // Example: roots with employee counts 5 and 3 plus 1 outside employee give 9.
        int count = orphanContacts.size();
        for (PositionsOrganize parent : parents) {
            count += parent.getEmployeeCount();
        }
        return count;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the tips view uses to open SelectedListActivity; its
        // "employee" and "department" extras replace both maps entirely and are also passed to the
        // fragment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<Employee> employees = (ArrayList<Employee>) data.getSerializableExtra("employee");
            // 更新fragment中的选中人员
            fragment.setSelectedEmployees(employees);

            selectedEmployees.clear();
            for (Employee employee : employees) {
                selectedEmployees.put(employee.getId() + "", employee);
            }

            ArrayList<PositionsOrganize> positionsOrganizeList = (ArrayList<PositionsOrganize>) data.getSerializableExtra("department");

            fragment.setSelectedPositions(positionsOrganizeList);
            selectedPositions.clear();
            for (PositionsOrganize positionsOrganize : positionsOrganizeList) {
                selectedPositions.put(positionsOrganize.getPath(), positionsOrganize);
            }

            updateSummary();
        }
    }

    public void onBtnConfirmClick() {
        Bundle bundle = new Bundle();
        ArrayList<PositionsOrganize> parents = getRootPositions();
        ArrayList<Employee> orphanContacts = getEmployeesNotInPaths(parents);

        // Modes 0 and 1 need between 1 and maxEmployees people, counted as in getSelectedCount;
        // for example, 9 people with a limit of 5 shows a toast and keeps the screen open.
        if (selectType == 0 || selectType == 1) {
            int count = countSelectedPeople(parents, orphanContacts);

            if (count == 0) {
                showShortToast("请选择候选人！");
                return;
            } else if (count > maxEmployees) {
                showShortToast(String.format(Locale.getDefault(), "已选%d人，最多只能选择%d个人。", count, maxEmployees));
                return;
            }

        }

        // Only root departments are counted, so picking a department and one of its
        // sub-departments counts as one.
        if (selectType == 2) {
            if (parents.size() == 0) {
                showShortToast("请选择部门！");
                return;
            } else if (parents.size() > maxDepartments) {
                showShortToast(String.format(Locale.getDefault(), "最多只能选择%d个部门。", maxDepartments));
                return;
            }
        }

        // The result carries only root departments and the employees outside them; the same object
        // goes back to the caller under SelectedEmployees and out on EventBus before the screen
        // closes.
        SelectModel selectModel = new SelectModel(orphanContacts, parents);
        bundle.putSerializable(INTENT_ENTITY_RESULT, selectModel);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        this.setResult(Activity.RESULT_OK, intent);
        EventBus.getDefault().post(selectModel);
        this.finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirm(ConfirmEvent event) {
        HashMap<String, Employee> employees = event.getEmployees();
        // Only a non-null employee map triggers a confirm, and the fragment receives that map
        // before the confirm runs.
        if (employees != null) {
            fragment.updateSelectedEmployees(employees);
            onBtnConfirmClick();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_layout);
        container = (LinearLayout) findViewById(R.id.customView);
        // Order matters: the maps must exist before initIntentData fills them, the fragment built
        // there is committed below, and initToolbar needs the container, limits and mode because
        // it ends with updateSummary.
        initData();
        initIntentData();
        this.initToolbar();
        // Paired with unregister in onDestroy; both @Subscribe methods receive their events on the
        // main thread.
        this.registerBus();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_body, fragment);

        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        String info = getIntent().getStringExtra(INTENT_INFO);
        boolean hasSecurityPermission = PermissionUtils.Companion.hasPermission(permissionHelper);
        getMenuInflater().inflate(R.menu.menu_select_emp, menu);
        // The group action shows only outside department mode, when the showGroup extra allows it
        // (default true) and the permission check passes; the info action shows only when an info
        // text was passed.
        boolean visibleGroup = selectType != 2 && showGroup && hasSecurityPermission;

        menu.findItem(R.id.action_group).setVisible(visibleGroup);

        menu.findItem(R.id.action_info).setVisible(!TextUtils.isEmpty(info));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_group) {
            // Hands the current employee map and the employee limit to the group screen.
            SelectGroupActivity.Companion.start(this, maxEmployees, selectedEmployees);
        }

        if (item.getItemId() == R.id.action_info) {
            // The info text is read from the intent again and shown in a dialog that stays open on
            // an outside touch.
            String info = getIntent().getStringExtra(INTENT_INFO);
            SimpleConfirmBuilder builder = new SimpleConfirmBuilder(this);
            builder.setMessage(info);
            builder.setDismissOnTouchOutside(false);
            builder.show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(SelectedEmployeesEvent event) {
        HashMap<String, Employee> employees = event.getEmployees();
        // Unlike onConfirm, this only refreshes the fragment and the summary and keeps the screen
        // open.
        if (employees != null) {
            fragment.updateSelectedEmployees(employees);
            updateSummary();
        }
    }

    /**
     * Drops every selected path that starts with another selected path and returns the rest.
     * Sorting puts a prefix before any longer path that starts with it, so each path only needs
     * comparing with earlier ones: "01", "0102" and "03" give the roots "01" and "03".
     */
    public final ArrayList<PositionsOrganize> getRootPositions() {
        if (null == this.selectedPositions || this.selectedPositions.size() == 0) {
            return new ArrayList<PositionsOrganize>();
        }

        // Working on a copy keeps selectedPositions itself intact.
        HashMap<String, PositionsOrganize> tempHashMap = (HashMap<String, PositionsOrganize>) this.selectedPositions
                .clone();

        String[] paths = tempHashMap.keySet().toArray(new String[tempHashMap.size()]);
        Arrays.sort(paths);

        //判断是非所有组织路径都根目录组织
        if (paths.length > 1) {
            List<String> deleteStrings = new ArrayList<String>();
            // Walks from the last path down, marking a path as soon as any earlier path is its
            // prefix.
            for (int index = paths.length - 1; index > 0; index--) {
                for (int i = index - 1; i >= 0; i--) {
                    if (paths[index].startsWith(paths[i])) {
                        deleteStrings.add(paths[index]);
                        break;
                    }
                }
            }

            if (deleteStrings.size() > 0) {
                for (int index = 0; index < deleteStrings.size(); index++) {
                    String keyString = deleteStrings.get(index);
                    tempHashMap.remove(keyString);
                }
            }
        }

        if (tempHashMap.size() > 0) {
            ArrayList<PositionsOrganize> results = new ArrayList<PositionsOrganize>();
            results.addAll(tempHashMap.values());

            return results;
        }

        return new ArrayList<PositionsOrganize>();
    }

    public final void registerBus() {
        EventBus.getDefault().register(this);
    }

    public final void initToolbar() {
        // With a non-null root, inflate attaches the layout to that new RelativeLayout and returns
        // it, and that wrapper is what gets added to container.
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_widget_select_emp_toolbar,
                new RelativeLayout(this));
        confirmButton = (RoundTextView) layout.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new ConfirmClickListener());

        container.addView(layout);
        container.setVisibility(View.VISIBLE);
        tipsView = (TextView) layout.findViewById(R.id.tvSelectTips);
        tipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both maps to SelectedListActivity as lists; its answer comes back through
                // onActivityResult with request code 1.
                Employee[] employees = selectedEmployees.values().toArray(new Employee[selectedEmployees.size()]);
                ArrayList<Employee> employeeArrayList = new ArrayList<Employee>();
                Collections.addAll(employeeArrayList, employees);

                PositionsOrganize[] positions = selectedPositions.values().toArray(new PositionsOrganize[selectedPositions.size()]);
                ArrayList<PositionsOrganize> positionsOrganizeArrayList = new ArrayList<PositionsOrganize>();
                Collections.addAll(positionsOrganizeArrayList, positions);

                Intent intent = new Intent(SelectEmpActivity.this, SelectedListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("employee", employeeArrayList);
                bundle.putSerializable("department", positionsOrganizeArrayList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        // Needs tipsView and confirmButton set above, since updateSummary writes to both.
        updateSummary();
    }

    public final void updateSummary() {
        // The confirm label shows count and limit, so 9 people with a limit of 2000 gives the
        // confirm text followed by "(9/2000)"; the other branch counts root departments against
        // maxDepartments.
        if (selectType == 0 || selectType == 1) {
            int count = getSelectedCount();
            if (count == 0) {
                tipsView.setText("已选择");
            } else {
                tipsView.setText(String.format(Locale.getDefault(), "已选择：%d人，其中有%d个部门", count, getRootPositions().size()));
            }
            //更新 按钮本文
            confirmButton.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.confirm), count, maxEmployees));
        } else {
            int count = getRootPositions().size();

            if (count == 0) {
                tipsView.setText("已选择");
            } else {
                tipsView.setText(String.format(Locale.getDefault(), "已选择：%d个部门", count));
            }

            //更新 按钮本文
            confirmButton.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.confirm), count, maxDepartments));
        }
    }

    @Override
    public final void updateSelectedEmployee(HashMap<String, Employee> selectedEmployees) {
        // Keeps the caller's map by reference rather than copying it, so later changes made to
        // that map are visible here.
        this.selectedEmployees = selectedEmployees;
        updateSummary();
    }

    @Override
    public final void updateSelectedPositionOrganize(HashMap<String, PositionsOrganize> selectedPositions) {
        this.selectedPositions = selectedPositions;
        updateSummary();
    }

    public class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Toolbar confirm taps take the same validation and return path as the EventBus
            // confirm.
            onBtnConfirmClick();
        }

    }
}
