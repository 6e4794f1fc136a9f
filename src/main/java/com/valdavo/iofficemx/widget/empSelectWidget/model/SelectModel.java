/*
 * Serializable, cloneable holder for a selection of employees and organizational positions, with
 * the Gson names Employees and Organizes for its two lists. The list getters create an empty list
 * on first use, so callers get a list even when a constructor or deserialization left a field
 * null.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
@Keep
public class SelectModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Employees")
    private List<Employee> mEmployees;
    @SerializedName("Organizes")
    private List<PositionsOrganize> mPositions;

    private Type mType;

    public SelectModel(Type type) {
        mType = type;

        // DEPARTMENT starts with two empty lists; ROLE leaves both null until a getter fills them
        // in.
        switch (type) {

            case DEPARTMENT:
                mEmployees = new ArrayList<Employee>();
                mPositions = new ArrayList<PositionsOrganize>();
                break;
            case ROLE:
                break;
        }
    }

    public List<Employee> getEmployees() {
        if (mEmployees == null)
            mEmployees = new ArrayList<>();
        return mEmployees;
    }

    public List<PositionsOrganize> getPositions() {
        if (mPositions == null) {
            mPositions = new ArrayList<>();
        }
        return mPositions;
    }

    @Override
    public SelectModel clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the employee list is rebuilt with a clone of
        // each Employee, while mPositions still points at the original's list.
        SelectModel cloneModel = (SelectModel) super.clone();
        if (mEmployees != null) {
            List<Employee> cloneEmployees = new ArrayList<>(mEmployees.size());
            for (Employee employee : mEmployees) {
                cloneEmployees.add(employee.clone());
            }
            cloneModel.mEmployees = cloneEmployees;
        }
        return cloneModel;
    }

    public static enum Type {
        DEPARTMENT,
        ROLE,
    }

    /**
     * Stores the given lists as they are, without copying, and marks the selection as DEPARTMENT.
     */
    public SelectModel(List<Employee> employees, List<PositionsOrganize> positions) {
        mType = Type.DEPARTMENT;
        mEmployees = employees;
        mPositions = positions;
    }
}
