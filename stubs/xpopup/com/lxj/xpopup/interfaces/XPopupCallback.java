// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup, not served): the type of a popup option
// (popup.dialog.PopupConfig.positionHelper) that nothing calls.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
}
