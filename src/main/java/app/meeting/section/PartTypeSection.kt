/*
 * Shows the chosen participant types as a row of tags inside a one-item section. Binding that item
 * stores its flex container and calls refresh, which clears the container and adds one tag view
 * for each entry in types whose isChecked is true, labelled with its name or an empty string.
 * refresh can be called again after types changes, but it does nothing before the first bind.
 * Tapping the add view runs tagClickListener.
 */
package app.meeting.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.MtPartTypeBean
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingPartTypeBinding
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingPartTypeTagBinding
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 参会人员类型
 */
class PartTypeSection(val types: MutableList<MtPartTypeBean>) : StatelessSection(
    SectionParameters.Builder(R.layout.section_meeting_part_type).build()
) {

    /**
     * Container from the most recently bound holder, kept so refresh can redraw outside
     * binding. It is null until the first bind.
     */
    var tagContainer: FlexboxLayout? = null

    /**
     * Inflates against a temporary FrameLayout without attaching, so the tag root gets layout
     * params from its XML; the caller adds the view itself.
     */
    fun createTagView(context: Context, text: String): View {
        // 通过 ViewBinding 获取布局
        val binding = SectionMeetingPartTypeTagBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        binding.textView.text = text
        return binding.root
    }

    fun refresh() {
        tagContainer?.let {
            it.removeAllViews()
            for(p in types) {
                // isChecked is nullable, so null counts the same as unchecked.
                if(p.isChecked == true) {
                    it.addView(createTagView(it.context, p.name ?: ""))
                }
            }
        }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = SectionMeetingPartTypeBinding.bind(view)
        return PartTypeViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PartTypeViewHolder
        tagContainer = h.binding.flexLayout
        refresh()
        // The listener is read at bind time, so a listener set later takes effect only after the
        // next bind.
        h.binding.addTextView.setOnClickListener(tagClickListener)
    }

    override fun getContentItemsTotal(): Int {
        // Always one row: the tags live inside that row, not as separate section items.
        return 1
    }

    class PartTypeViewHolder(bind: SectionMeetingPartTypeBinding) : RecyclerView.ViewHolder(bind.root) {
        val binding = bind
    }

    var tagClickListener: View.OnClickListener? = null
}
