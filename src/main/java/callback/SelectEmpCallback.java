package callback;

import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;

import java.util.HashMap;

/**
 * Implemented by the activity that hosts SelectEmpFragment: told the whole current selection each
 * time it changes (employees keyed by id string, departments keyed by path).
 */
public interface SelectEmpCallback {
    void updateSelectedEmployee(HashMap<String, Employee> selectedEmployees);

    void updateSelectedPositionOrganize(HashMap<String, PositionsOrganize> selectedPositions);
}
