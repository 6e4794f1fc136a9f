package com.valdavo.iofficemx.archivesmanage.section

import android.view.View

import androidx.recyclerview.widget.RecyclerView

// 档案列表
class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
