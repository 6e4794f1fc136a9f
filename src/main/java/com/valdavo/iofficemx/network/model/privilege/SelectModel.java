/*
 * Collects the chosen employees and organizations for a recipient field, which Gson serializes
 * under "Employees" and "Organizes". Both list getters create and store an empty list when the
 * field is null, so callers can add to them whichever constructor was used.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class SelectModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        DEPARTMENT,
        ROLE,
    }

    private Type mType;

    public SelectModel(Type type) {
        mType = type;

        // type must not be null, since switching on a null enum throws NullPointerException; ROLE
        // leaves both lists null until a getter creates them.
        switch (type) {
            case DEPARTMENT:
                mEmployees = new ArrayList<>();
                mPositions = new ArrayList<>();
                break;

            case ROLE:
                break;
        }
    }

    public SelectModel(List<Employee> employees, List<PositionsOrganize> positions) {
        mType = Type.DEPARTMENT;
        mEmployees = employees;
        mPositions = positions;
    }


    @SerializedName("Employees")
    private List<Employee> mEmployees;

    @SerializedName("Organizes")
    private List<PositionsOrganize> mPositions;

    public List<Employee> getEmployees() {
        if (mEmployees == null) {
            mEmployees = new ArrayList<>();
        }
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
        // super.clone copies field references, then the employee list is rebuilt with cloned
        // entries; the positions list stays shared with the original.
        SelectModel clone = (SelectModel) super.clone();
        if (mEmployees != null) {
            List<Employee> employees = new ArrayList<>(mEmployees.size());
            for (Employee employee : mEmployees) {
                employees.add(employee.clone());
            }
            clone.mEmployees = employees;
        }
        return clone;
    }
}
