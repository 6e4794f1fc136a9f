package callback;

/**
 * Delete buttons of the selected-people list (SelectedListActivity): the position is the row's
 * index within its own section (departments or employees).
 */
public interface EmployeeDeleteListener {
    void onOrganizeItemDelete(int position);

    void onEmployeeItemDelete(int position);
}
