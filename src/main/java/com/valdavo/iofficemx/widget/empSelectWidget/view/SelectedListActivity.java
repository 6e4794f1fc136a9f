/*
 * Shows the employees and organizations passed in the launching intent as a sectioned list whose
 * items can be deleted. When confirm is tapped, it returns the edited lists as the activity
 * result. onCreate inflates the layout, hides the loading view, reads the extras, configures the
 * RecyclerView and then builds the adapter. The delete callbacks change the same lists that are
 * returned, adding a section only when its list is non-empty and removing it once that list
 * empties.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import androidx.recyclerview.widget.DividerItemDecoration;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

import app.flow.ui.FlowPageCallback;

import app.employeeselect.SelectedEmployeeAdapter;
import app.employeeselect.DepartmentAdapterSection;

import callback.EmployeeDeleteListener;

import base.SelectedListBaseActivity;

public class SelectedListActivity extends SelectedListBaseActivity implements EmployeeDeleteListener {
    public static final String INTENT_EMPLOYEE_LIST = "employee";
    public static final String INTENT_DEPARTMENT_LIST = "department";

    /**
     * Read from the extras under the INTENT keys. setupAdapter calls size() on both, so each extra
     * must be present.
     */
    public ArrayList<Employee> selectedEmployees;
    public ArrayList<PositionsOrganize> selectedOrganizes;
    public SectionedRecyclerViewAdapter adapter;
    public RecyclerView recyclerView;
    public FlowPageCallback userSession;

    public final void initIntentData() {
        selectedEmployees = (ArrayList<Employee>) getIntent().getSerializableExtra(INTENT_EMPLOYEE_LIST);
        selectedOrganizes = (ArrayList<PositionsOrganize>) getIntent().getSerializableExtra(INTENT_DEPARTMENT_LIST);
    }

    public final void setupAdapter() {
        adapter = new SectionedRecyclerViewAdapter();
        // The section keys reuse the intent key strings, which lets the delete handlers remove the
        // matching section by name.
        if (selectedOrganizes.size() > 0) {
            DepartmentAdapterSection departmentAdapterSection = new DepartmentAdapterSection(this, selectedOrganizes);
            departmentAdapterSection.setOnItemDeleteListener(this);
            adapter.addSection(INTENT_DEPARTMENT_LIST, departmentAdapterSection);
        }
        if (selectedEmployees.size() > 0) {
            // The value from userSession.getUrl() is passed as the employee section's second
            // argument.
            String curUserEmpNo = userSession.getUrl();
            SelectedEmployeeAdapter employeeAdapterSection = new SelectedEmployeeAdapter(this, curUserEmpNo, selectedEmployees);
            employeeAdapterSection.setOnItemDeleteListener(this);
            adapter.addSection(INTENT_EMPLOYEE_LIST, employeeAdapterSection);
        }
        recyclerView.setAdapter(adapter);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_simple_recyclerview);
        findViewById(cn.rongcloud.sealmeeting.R.id.loadingView).setVisibility(View.GONE);
        recyclerView = findViewById(cn.rongcloud.sealmeeting.R.id.recyclerView);
        // The extras must be read and the layout manager set before setupAdapter, which reads the
        // lists and attaches the adapter.
        initIntentData();
        setupRecyclerView();
        setupAdapter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Returns the lists as edited by any deletes, under the same keys they arrived with,
            // with RESULT_OK.
            bundle.putSerializable(INTENT_EMPLOYEE_LIST, selectedEmployees);
            bundle.putSerializable(INTENT_DEPARTMENT_LIST, selectedOrganizes);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOrganizeItemDelete(int position) {
        // position indexes selectedOrganizes directly. When the last organization is removed, its
        // section is dropped so the adapter holds no empty department section.
        selectedOrganizes.remove(position);
        if (selectedOrganizes.size() == 0) {
            adapter.removeSection(INTENT_DEPARTMENT_LIST);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmployeeItemDelete(int position) {
        // Same for employees: remove by index, and drop the employee section once its list is
        // empty.
        selectedEmployees.remove(position);
        if (selectedEmployees.size() == 0) {
            adapter.removeSection(INTENT_EMPLOYEE_LIST);
        }
        adapter.notifyDataSetChanged();
    }
}
