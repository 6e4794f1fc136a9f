/*
 * Navigator entry built from a PositionsOrganize: it passes the organize's ID and name to
 * NavigatorItem and keeps the organize for later lookup. Both constructors dereference the
 * organize, so it must be non-null.
 */
package app.organize;

import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import com.valdavo.widgets.navigator.NavigatorItem;

public class OrganizeNavigatorItem extends NavigatorItem {
    public PositionsOrganize organize;

    public OrganizeNavigatorItem(PositionsOrganize organize) {
        super(organize.getID(), organize.getName());
        this.organize = organize;
    }

    public OrganizeNavigatorItem(PositionsOrganize organize, boolean isCanClick) {
        super(organize.getID(), organize.getName());
        this.organize = organize;
        // Also sets whether this entry can be clicked.
        this.setCanClick(isCanClick);
    }

    public PositionsOrganize getOrganize() {
        return organize;
    }
}
