/*
 * Shows outside participants as one section: a header with a title and an add button, one content
 * row holding a horizontal list of participants, and a footer bound to a shared model. Each time
 * the item row is bound it builds a new list adapter over the participants list, so list changes
 * appear once the section is bound again. Taps leave the section through two optional callbacks:
 * addClickListener for the header button and itemClickListener with the index of the tapped
 * participant. addButtonVisible is read only when the header holder is created, so it has to be
 * set before then.
 */
package app.meeting.section

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import section.CommonSectionModel
import cn.rongcloud.sealmeeting.BR
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 参会人员
 */
class ParticipantsSection(
    var participants:ArrayList<MtOutUser>
): StatelessSection(SectionParameters.Builder(R.layout.section_meeting_detal_participants)
    .headerResourceId(R.layout.section_meeting_detal_participants_header)
    .footerResourceId(R.layout.section_common_footer)
    .build()) {

    /**
     * One model instance, created here and not changed by this class, is set into the footer
     * binding on every footer bind.
     */
    private val summary = CommonSectionModel()

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getFooterViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view!!)!!
        return DataBindingViewHolder(binding)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding =  DataBindingUtil.bind<ViewDataBinding>(view!!)!!
        val btnAddUP = binding.root.findViewById<RoundTextView>(R.id.btnAddUP)
        // Visibility is applied once, when the holder is created, so changing addButtonVisible
        // later leaves an existing header unchanged.
        btnAddUP.visibility = if(addButtonVisible) View.VISIBLE else View.GONE
        btnAddUP.text = "添加"
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val v =  view!!
        v.setBackgroundColor(0xFFFFFFFF.toInt())
        return ParticipantsViewHolder(v)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val h = holder as DataBindingViewHolder
        h.binding.setVariable(BR.commonSectionModel, summary)
        h.binding.executePendingBindings()
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val h = holder as DataBindingViewHolder
        h.binding.setVariable(BR.headerText, "外来参会人员")
        h.binding.executePendingBindings()

        val btnAddUP = h.binding.root.findViewById<RoundTextView>(R.id.btnAddUP)
        // Replaced on every header bind; when addClickListener is null a tap does nothing.
        btnAddUP.setOnClickListener {
            addClickListener?.invoke()
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val h = holder as ParticipantsViewHolder
        // The adapter wraps the participants list itself, and each row layout receives its
        // participant through the BR.user variable.
        val m = SimpleDataBindingAdapter(this.participants, R.layout.adapter_meeting_other_people, BR.user)
        m.setItemClickListener { view, position1 ->
            itemClickListener?.invoke(position1)
        }
        h.recyclerView.adapter = m
        h.addUpLayout.setOnClickListener {

        }
    }

    class ParticipantsViewHolder constructor(view:View): RecyclerView.ViewHolder(view){
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val addUpLayout: LinearLayout = view.findViewById(R.id.loAddUp)
        init {
            // Horizontal and not reversed, so participants run left to right in list order.
            recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    var addButtonVisible: Boolean = true
    var addClickListener: (() -> Unit)? = null
    var itemClickListener: ((position:Int) -> Unit)? = null
}
