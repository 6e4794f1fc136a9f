package com.valdavo.widgets.navigator;

/**
 * One level of a HorizontalNavigator trail: an id and the title shown for it.
 */
public class NavigatorItem {
    private final int id;
    private final String name;
    private boolean canClick = true;

    public NavigatorItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
