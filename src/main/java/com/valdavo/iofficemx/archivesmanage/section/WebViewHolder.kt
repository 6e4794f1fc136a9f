package com.valdavo.iofficemx.archivesmanage.section

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/** WebView 页面viewholder*/
class WebViewHolder(view: View) : RecyclerView.ViewHolder(view)
