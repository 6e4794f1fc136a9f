/*
 * Holds a row view for a recycler list and adds no members.
 */
package com.valdavo.iofficemx.module.portal.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
