/*
 * Pairs the organizations and employees that one JSON response returns together.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class OrganizeAndEmployee {
    @SerializedName("Organizes")
    public ArrayList<PositionsOrganize> organizes;

    @SerializedName("Employees")
    public ArrayList<Employee> employees;

    public ArrayList<Employee> getEmployees() {
        // A null list is replaced by a new empty one and stored, so items a caller adds stay in
        // this object; the public fields can still be null if read directly.
        if (employees == null) employees = new ArrayList<>();
        return employees;
    }

    public ArrayList<PositionsOrganize> getOrganizes() {
        if (organizes == null) organizes = new ArrayList<>();
        return organizes;
    }
}
