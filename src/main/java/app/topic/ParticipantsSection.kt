/*
 * Shows all participants in a single row that holds a horizontal RecyclerView. A header shows the
 * title and an add button, and a footer binds statistics under BR.commonSectionModel. Every item
 * bind builds a new SimpleDataBindingAdapter over the shared participants list. Tapping a
 * participant opens the "/employee/detail" route with that participant's userId as EmpId.
 * replaceParticipants() changes the list in place, so the new contents appear only after the row
 * is bound again or its adapter is notified.
 */
package app.topic

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.ParticipantBean
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import section.CommonSectionModel
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shows all participants as a horizontal strip inside one row; getContentItemsTotal() is always 1.
 */
class ParticipantsSection : StatelessSection {

    override fun getContentItemsTotal(): Int {
        // One row even when participants is empty, in which case the strip shows no entries.
        return 1
    }

    /**
     * The !! throws if the footer layout is not a data-binding layout.
     */
    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view)!!)
    }

    val participants: ArrayList<ParticipantBean>
    private var title = ""

    constructor (participants: ArrayList<ParticipantBean>, title: String) : super(
            R.layout.section_topic_detal_participants_header,
            R.layout.section_common_footer,
            R.layout.section_topic_detal_participants
    ) {
        this.participants = participants
        this.title = title
    }

    private var headerText = ""
    /**
     * headerText is read only when the header holder is created in getHeaderViewHolder(); later calls leave an
     * existing button unchanged.
     */
    fun setHeaderText(text: String) {
        this.headerText = text
    }

    fun replaceParticipants(participants: List<ParticipantBean>) {
        // The list is cleared before copying. Passing this same participants list in therefore
        // leaves it empty.
        this.participants.clear()
        this.participants.addAll(participants)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        val holder = DataBindingViewHolder(DataBindingUtil.bind(view)!!)
        val btnAddUP = holder.binding.root.findViewById<RoundTextView>(R.id.btnAddUP)
        btnAddUP.text = headerText
        return holder
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // The row is inflated without a parent and given a white background before its holder
        // looks up the inner views.
        val cellView = LayoutInflater.from(view.context).inflate(getItemResourceId(), null)
        cellView.setBackgroundColor(Color.WHITE)
        return ParticipantsViewHolder(cellView)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder = holder as DataBindingViewHolder
        // statistics is one instance created with the section, so callers update its fields rather
        // than replace it.
        itemHolder.binding.setVariable(BR.commonSectionModel, statistics)
        itemHolder.binding.executePendingBindings()
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder = holder as DataBindingViewHolder
        // The header binds only title, and the button text comes from headerText when the holder
        // is created.
        itemHolder.binding.setVariable(BR.title, title)
        itemHolder.binding.executePendingBindings()
        val btnAddUP = itemHolder.binding.root.findViewById<RoundTextView>(R.id.btnAddUP)
        btnAddUP.setOnClickListener {
            // onAddClick is read when the click happens, so setting it after binding still takes
            // effect.
            onAddClick?.invoke(it)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewHolder = holder as ParticipantsViewHolder
        val simpleAdapter = SimpleDataBindingAdapter(participants, R.layout.adapter_topic_participants, BR.participant)
        // Inside this lambda, position is the tapped participant's index in the strip and shadows
        // the section row's position.
        simpleAdapter.setItemClickListener { view, position ->
            val bean = participants[position]
            /**
             * 跳转用户详情
             */
            ARouter.getInstance()
                    .build("/employee/detail")
                    .withInt("EmpId", bean.userId)
                    .navigation(view.context)
        }
        // Each bind replaces the strip's adapter with a fresh one over the same participants list.
        viewHolder.recyclerView.adapter = simpleAdapter
        viewHolder.addUpLayout.setOnClickListener {
            /**
             * 设置点击事件回调到view
             */
            onSectionClick?.invoke(it)
        }
    }

    /**
     * Both ids must exist in the row layout, because the non-null properties fail when the holder
     * is built without them. The horizontal, non-reversed layout manager is set once per holder.
     */
    class ParticipantsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView
        val addUpLayout: LinearLayout

        init {
            recyclerView = view.findViewById(R.id.recyclerView)
            addUpLayout = view.findViewById(R.id.loAddUp)
            recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * onSectionClick fires from the loAddUp layout in each row, onAddClick from btnAddUP bound in
     * onBindHeaderViewHolder().
     */
    var onSectionClick: Function1<View, Unit>? = null
    var onAddClick: Function1<View, Unit>? = null

    /**
     * Shared by every footer bind of this section.
     */
    val statistics = CommonSectionModel()


}
