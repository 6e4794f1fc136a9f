/*
 * A grid layout manager that refuses scrolling on both axes, so the RecyclerView never scrolls its
 * own rows.
 */
package com.valdavo.iofficemx.module.login.bean

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

}
