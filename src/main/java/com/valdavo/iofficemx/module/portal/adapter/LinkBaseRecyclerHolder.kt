/*
 * A row holder for the adapter below that carries an empty, mutable sparse map from integer keys
 * to child views.
 */
package com.valdavo.iofficemx.module.portal.adapter

import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class LinkBaseRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var views = SparseArrayCompat<View>()
}
