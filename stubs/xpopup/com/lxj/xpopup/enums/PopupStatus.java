// Stand-in for XPopup's PopupStatus (com.lxj.xpopup, not served).
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
