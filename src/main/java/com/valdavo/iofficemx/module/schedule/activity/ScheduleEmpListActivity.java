/*
 * Shows the employees of one schedule in a grid and lets the user add more. onCreate reads the
 * schedule id and the add flag from the intent, builds the adapter around the shared emps list,
 * then loads that list from ScheduleService. Later loads replace the list contents in place and
 * refresh the adapter. The add menu item, shown only when canAddUp is true, opens an employee
 * picker with request code 2. The picked employees are sent to the service, and the list is then
 * reloaded. Tapping a grid cell opens that employee's detail page.
 */
package com.valdavo.iofficemx.module.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.valdavo.iofficemx.common.base.BaseActivity;
import com.valdavo.iofficemx.common.widget.ScrollGridView;
import com.valdavo.iofficemx.module.schedule.R;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmployeeAddUpModel;
import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import app.ui.schedule.ScheduleEmpAdapter;

import app.schedule.ScheduleService;

import app.network.AuthAwareObserver;
import app.network.ProgressObserver;

@Deprecated
public class ScheduleEmpListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String INTENT_CAN_ADD_UP   = "canAddUp";
    public static final String INTENT_SCHEDULE_ID  = "ScheduleID";
    public              boolean canAddUp;
    /**
     * Defaults to 0 when the intent carries no id, and that 0 is then passed to the service as is.
     */
    public              int     scheduleId         = 0;
    public ScrollGridView gridView;
    public ScheduleEmpAdapter adapter;
    public List<ScheduleEmp> emps;

    public final void getData() {
        ScheduleService.getScheduleEmps(this, scheduleId)
                       .subscribe(new AuthAwareObserver<List<ScheduleEmp>>(this) {
                           @Override
                           public void onNext(List<ScheduleEmp> scheduleEmps) {
                               super.onNext(scheduleEmps);
                               // Clears and refills the same list the adapter holds, so the
                               // adapter shows the new rows without being replaced.
                               emps.clear();
                               emps.addAll(scheduleEmps);
                               adapter.notifyDataSetChanged();
                           }

                           @Override
                           public void onError(ApiException e) {
                               // An error only shows a toast; the grid keeps whatever it showed
                               // before.
                               ScheduleEmpListActivity.this.showShortToast(e.getMessage());
                           }
                       });
    }

    public final void initData() {
        emps = new ArrayList<>();
        // This must run after gridView is found and before getData, whose callback writes into
        // emps.
        adapter = new ScheduleEmpAdapter(this, emps);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public final void initIntentData() {
        scheduleId = getIntent().getIntExtra(INTENT_SCHEDULE_ID, 0);
        canAddUp = getIntent().getBooleanExtra(INTENT_CAN_ADD_UP, false);
    }

    public final void initViews() {
        setTitle(R.string.scheduleEmp);
    }

    public final void addEmployees( SelectModel model) {
        ScheduleService.addScheduleEmps(this, new ScheduleEmployeeAddUpModel(scheduleId,model)).subscribe(new ProgressObserver<OperationResult>(this){
            @Override
            public void onNext(OperationResult result) {
                super.onNext(result);
                // Reloads the whole list after a successful add rather than inserting the picked
                // employees locally.
                ScheduleEmpListActivity.this.getData();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the one used when the picker is opened from the menu. Cancelled
        // or other results are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            SelectModel model = (SelectModel) data.getSerializableExtra("SelectedEmployees");
            addEmployees(model);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_emp);
        gridView = findViewById(R.id.gridView);
        // Order matters: intent data comes first so scheduleId is set before getData, and initData
        // runs before getData so emps exists when results arrive.
        initIntentData();
        initViews();
        initData();
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_schedule_emp_list, menu);
        // The add item is visible only when the intent allowed it, since canAddUp is read from the
        // intent before the menu is built.
        menu.findItem(R.id.action_add)
            .setVisible(canAddUp);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside emps, or any failure while building the route, is caught and only
        // printed.
        try {
            ScheduleEmp employee = emps.get(position);
            ARouter.getInstance().build("/employee/detail").withInt("EmpId", employee.getEmpId()).navigation(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            ARouter.getInstance().build("/widget/selectEmp").navigation(this, 2);
        }
        // Always defers to the superclass so its own menu handling still runs, including after the
        // add item.
        return super.onOptionsItemSelected(item);
    }


}
