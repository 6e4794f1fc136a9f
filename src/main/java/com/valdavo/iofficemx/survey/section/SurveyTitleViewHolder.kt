/*
 * Wraps an item view for RecyclerView with no added fields or binding.
 */
package com.valdavo.iofficemx.survey.section

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SurveyTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
