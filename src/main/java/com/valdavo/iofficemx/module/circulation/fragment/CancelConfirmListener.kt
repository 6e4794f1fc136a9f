/*
 * On confirm, asks the fragment's view model to remove the favorite at the position captured when
 * this listener was built.
 */
package com.valdavo.iofficemx.module.circulation.fragment

import com.valdavo.iofficemx.common.dialog.ConfirmListener

class CancelConfirmListener(private val fragment: CirculationFavoriteFragment, private val position: Int) :
    ConfirmListener {
    override fun onConfirm() {
        fragment.viewModel.removeFavorite(position)
    }

}
