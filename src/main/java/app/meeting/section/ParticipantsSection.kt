package app.meeting.section

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.CommonSectionModel
import binding.BindingIds
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser
import io.github.luizgrp.sectionedrecyclerviewadapter.b_2

/**
 * 参会人员
 */
class ParticipantsSection(
    var participants:ArrayList<MtOutUser>
): b_2(io.github.luizgrp.sectionedrecyclerviewadapter.a.b_2(R.layout.section_meeting_detal_participants)
    .i(R.layout.section_meeting_detal_participants_header)
    .h(R.layout.section_common_footer)
    .g()) {

    /**
     * Passed to the footer as footerModel.
     */
    private val summary = CommonSectionModel()

    /**
     * Always one row: the whole participant list sits inside a single horizontal RecyclerView.
     */
    override fun a(): Int {
        return 1
    }

    override fun g(view: View?): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(view!!.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,f(),null,false)
        return DataBindingViewHolder(binding)
    }

    override fun i(view: View?): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(view!!.context)
        val binding =  DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,h(),null,false)
        val btnAddUP = binding.root.findViewById<RoundTextView>(R.id.btnAddUP)
        // Read once when the header holder is created. Changing addButtonVisible later does not
        // update an existing header.
        btnAddUP.visibility = if(addButtonVisible) View.VISIBLE else View.GONE
        btnAddUP.text = "添加"
        return DataBindingViewHolder(binding)
    }

    override fun k(view: View?): RecyclerView.ViewHolder {
        val v =  LayoutInflater.from(view!!.context).inflate(j(), null)
        // The row gets an opaque white background.
        v.setBackgroundColor(0xFFFFFFFF.toInt())
        return ParticipantsViewHolder(v)
    }

    override fun v(holder: RecyclerView.ViewHolder?) {
        val h = holder as DataBindingViewHolder
        h.binding.setVariable(BindingIds.footerModel, summary)
        h.binding.executePendingBindings()
    }

    override fun w(holder: RecyclerView.ViewHolder?) {
        val h = holder as DataBindingViewHolder
        h.binding.setVariable(BindingIds.title, "外来参会人员")
        h.binding.executePendingBindings()

        val btnAddUP = h.binding.root.findViewById<RoundTextView>(R.id.btnAddUP)
        // addClickListener is read at click time, so it may be assigned after the header is bound.
        btnAddUP.setOnClickListener {
            addClickListener?.invoke()
        }
    }

    override fun x(holder: RecyclerView.ViewHolder?, position: Int) {
        val h = holder as ParticipantsViewHolder
        // A new adapter is built on every bind from the current participants list, so a reassigned
        // list shows on the next bind.
        val m = SimpleDataBindingAdapter(this.participants, R.layout.adapter_meeting_other_people, BindingIds.outUser)
        // position1 is the index inside the participant list, not the section position.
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
            // The layout manager is set once per holder, making the participants scroll
            // horizontally.
            recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    var addButtonVisible: Boolean = true
    var addClickListener: (() -> Unit)? = null
    var itemClickListener: ((position:Int) -> Unit)? = null
}
