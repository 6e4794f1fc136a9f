/*
 * Supplies a tab's title and two icon values to the tab layout library through CustomTabEntity.
 */
package app.invoice.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {

    /**
     * The fields are public and mutable; each getter reads its field at call time, so later
     * changes show on the next read.
     */
    public String title;

    public int selectedIcon;

    public int unselectedIcon;

    public TabItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
