package app.selection;

import android.view.View;

import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;

import java.util.List;

/**
 * What the department and employee rows of the picker report to the screen that shows them.
 */
public interface DepEmpListView {
    /** An employee row was tapped. */
    void onItemClick(View view, int position);

    /** A department row was tapped. */
    void onDepartmentItemClick(View view, int position);

    /** "Next level" of a department was tapped. */
    void onNextLevelClick(PositionsOrganize organize);

    /** "Select all" of the employee section was tapped. */
    void onSelectAll(List<Employee> employees);

    /** "Select all" was tapped while every employee was selected. */
    void onDeselectAll(List<Employee> employees);
}
