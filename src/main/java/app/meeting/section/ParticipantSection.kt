/*
 * Shows a titled block of meeting participants as a single row that holds a horizontal nested
 * list. The header button shows buttonText and forwards taps to headerClickListener. The row's add
 * area forwards taps to addClickListener. Tapping a participant opens the employee detail route
 * with that participant's userId. updateParticipants refills the list in place, and the next bind
 * of the row builds a new nested adapter over it.
 */
package app.meeting.section

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean

import cn.rongcloud.sealmeeting.BR
import section.CommonSectionModel

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import com.alibaba.android.arouter.launcher.ARouter

class ParticipantSection(var participants:ArrayList<ParticipantBean>,
                         val title:String): StatelessSection(
    R.layout.section_meeting_detal_participants_header,
    R.layout.section_common_footer,
    R.layout.section_meeting_detal_participants)  {
    var headerClickListener:((View)->Unit)? = null
    var addClickListener:((View)->Unit)? = null
    /**
     * Bound into the footer as a default CommonSectionModel; nothing in this class changes it
     * afterwards.
     */
    private var state = CommonSectionModel()
    /**
     * This is read only when the header holder is created, so it must be set before the section
     * first shows. Later changes do not relabel an existing header.
     */
    var buttonText:String = ""
    //更新参与人
    fun updateParticipants(participants:List<ParticipantBean>) {
        this.participants.clear()
        this.participants.addAll(participants)
    }

    override fun getContentItemsTotal(): Int {
        // There is always exactly one row, even with no participants, so the add area stays
        // reachable.
        return 1
    }

    override fun getFooterViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!).apply {
            (binding.root.findViewById(R.id.btnAddUP) as RoundTextView).text = buttonText
        }
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return ViewHolder(view!!.apply {
            setBackgroundColor(Color.WHITE)
        })
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.commonSectionModel,state)
        holder.binding.executePendingBindings()
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.headerText,title)
        holder.binding.executePendingBindings()
        holder.binding.root.findViewById<RoundTextView>(R.id.btnAddUP).setOnClickListener {
            headerClickListener?.invoke(it)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        with(holder as ViewHolder) {
            // A fresh adapter is built on every bind, so the nested list reflects the current
            // participants.
            val adapter = SimpleDataBindingAdapter(participants,R.layout.adapter_meeting_participants,BR.participant)
            adapter.setItemClickListener { view, index ->
                with(participants.get(index)) {
                    // The index is looked up at click time and passed to the employee detail route
                    // as EmpId.
                    ARouter.getInstance().build("/employee/detail")
                                            .withInt("EmpId", userId)
                                            .navigation(view.context)
                }
            }
            participantList.adapter = adapter
            addUpLayout.setOnClickListener {
                addClickListener?.invoke(it)
            }
        }
    }

    class ViewHolder(view: View):RecyclerView.ViewHolder(view) {
        val participantList = view.findViewById<RecyclerView>(R.id.recyclerView)
        val addUpLayout = view.findViewById<LinearLayout>(R.id.loAddUp)

        init {
            // The horizontal layout manager is set once per holder, not on every bind.
            participantList.layoutManager = LinearLayoutManager(view.context,LinearLayoutManager.HORIZONTAL,false)
        }
    }
}
