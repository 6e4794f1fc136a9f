/*
 * Renders one multiple-choice survey question as a section of a sectioned RecyclerView: a header
 * with the title and the allowed selection range, then the options, and a footer. Options appear
 * either one per row or two per row. The constructor copies the saved answer into selectedIds and
 * groups the options into rows. Every bind reads selectedIds, and every row tap writes to it, so
 * the screen and the answer share that one list. Remark text typed into an option is stored
 * directly on that option object, where buildSubmitBean and isValidAnswer later read it together
 * with selectedIds.
 */
package com.valdavo.iofficemx.survey.section

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.dialog.SimpleConfirmBuilder
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.survey.bean.submit.BookSubmitBean
import com.valdavo.iofficemx.survey.bean.submit.QuestAnsItems
import com.valdavo.iofficemx.survey.network.model.details.QuestSubSels
import com.valdavo.iofficemx.survey.network.model.details.SurveyVoteDetailsBean
import com.squareup.picasso.Picasso
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import app.util.UiUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * 书型组件：将QuestSubSels分为左右两列展示（每对左、右构成一个Item），或纵向逐项展示。
 */
class SurveyBookSection(
    private val editable: Boolean,
    val detail: SurveyVoteDetailsBean,
    private val vertical: Boolean
) : StatelessSection(
    SectionParameters.Builder(
        if (vertical) R.layout.survey_item_details_vertical_book else R.layout.survey_item_details_book
    )
        .headerResourceId(R.layout.survey_item_details_head)
        .footerResourceId(R.layout.section_common_footer)
        .build()
) {
    // 当前选中的 SelID 列表
    private val selectedIds: MutableList<String> = mutableListOf()

    // 左右两列的配对数据
    private val pairs: MutableList<SubSelPair> = mutableListOf()

    /**
     * Used only in vertical mode, with one entry per option. pairs is used only in the other mode,
     * so exactly one of the two lists is filled.
     */
    private val singles: MutableList<SelItem> = mutableListOf()

    /**
     * Runs once, so the rows reflect detail.questSubSels as it was when the section was
     * constructed.
     */
    init {
        // 初始化已选择选项
        selectedIds.addAll(detail.multipleAnswer)

        // 构造纵向或左右配对数据
        if (vertical) {
            detail.questSubSels.forEach { singles.add(SelItem(it)) }
        } else {
            // chunked(2) makes rows of two in option order. With 5 options this gives 3 rows, and
            // the last row holds only the fifth option with second null.
            detail.questSubSels.chunked(2) { pair ->
                pairs.add(SubSelPair(pair.getOrNull(0), pair.getOrNull(1)))
            }
        }
    }

    /**
     * One two-column row. first is always set because a chunk is never empty; second is null only
     * in the last row when the option count is odd.
     */
    class SubSelPair(val first: QuestSubSels?, val second: QuestSubSels?)

    class SelItem(val sel: QuestSubSels)

    /** header的viewholder */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lazy lookup finds its view on first access, then reuses it for the life of the
         * holder.
         */
        val titleTextView: TextView by lazy { itemView.findViewById(R.id.titleTextView) }
        val subTitleTextView: TextView by lazy { itemView.findViewById(R.id.subTitleTextView) }
    }

    /** 左右两个选项的viewholder */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both halves contain children with the same ids, so those children are looked up inside
         * each half rather than in itemView.
         */
        val layoutL: View by lazy { itemView.findViewById(R.id.item_left) }
        val layoutR: View by lazy { itemView.findViewById(R.id.item_right) }

        val editTextLayoutL: View by lazy { layoutL.findViewById(R.id.editTextLayout) }
        val requiredViewL: View by lazy { layoutL.findViewById(R.id.tvRequired) }
        val editTextL: EditText by lazy { layoutL.findViewById(R.id.editText) }
        val checkBoxL: CheckBox by lazy { layoutL.findViewById(R.id.checkBox) }
        val detailTextViewL: TextView by lazy { layoutL.findViewById(R.id.tvDetail) }
        val imageViewL: ImageView by lazy { layoutL.findViewById(R.id.imageView) }

        val editTextLayoutR: View by lazy { layoutR.findViewById(R.id.editTextLayout) }
        val requiredViewR: View by lazy { layoutR.findViewById(R.id.tvRequired) }
        val editTextR: EditText by lazy { layoutR.findViewById(R.id.editText) }
        val checkBoxR: CheckBox by lazy { layoutR.findViewById(R.id.checkBox) }
        val detailTextViewR: TextView by lazy { layoutR.findViewById(R.id.tvDetail) }
        val imageViewR: ImageView by lazy { layoutR.findViewById(R.id.imageView) }
    }

    class VerticalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox by lazy { itemView.findViewById(R.id.checkBox) }
        val imageView: ImageView by lazy { itemView.findViewById(R.id.imageView) }
        val layout: View by lazy { itemView.findViewById(R.id.layout) }
        val detailTextView: TextView by lazy { itemView.findViewById(R.id.tvDetail) }
        val editTextLayout: View by lazy { itemView.findViewById(R.id.editTextLayout) }
        val requiredView: View by lazy { itemView.findViewById(R.id.tvRequired) }
        val editText: EditText by lazy { itemView.findViewById(R.id.editText) }
    }

    /** item的数量 */
    override fun getContentItemsTotal(): Int = if (vertical) singles.size else pairs.size

    /**
     * Called by the adapter to wrap the inflated header layout.
     */
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val itemViewHolder = viewHolder as HeaderViewHolder
        // 标题处的min-max逻辑
        val max = maxCount
        val min = minCount
        // For example, sortID 3, title "Color", min 1 and max 2 produce "3.Color【请选择1-2项】". The
        // line below prefixes "* " when the question is required.
        var qSortName = "${detail.sortID}.${detail.title}"
        val requireDesc = "【请选择${min}-${max}项】"
        itemViewHolder.subTitleTextView.text = detail.remark
        itemViewHolder.subTitleTextView.visibility =
            if (detail.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        // isRequired is nullable: only true adds the mark, and null is treated like false here.
        qSortName = if (detail.isRequired == true) "* $qSortName$requireDesc" else "$qSortName$requireDesc"
        val qSortNameSp = SpannableString(qSortName)
        if (detail.isRequired == true) {
            // The prefix was just placed at the start, so spanStart is 0 and the red span covers
            // exactly "* ".
            val spanStart = qSortName.indexOf("* ")
            qSortNameSp.setSpan(
                ForegroundColorSpan(Color.RED),
                spanStart,
                spanStart + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The range text is always appended, so indexOf finds it (its first occurrence), and that
        // range is colored gray.
        val descStart = qSortName.indexOf(requireDesc)
        val descEnd = descStart + requireDesc.length
        qSortNameSp.setSpan(
            ForegroundColorSpan(Color.GRAY),
            descStart,
            descEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        itemViewHolder.titleTextView.text = qSortNameSp
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // The holder type must agree with the layout chosen by the same flag in the constructor,
        // because the casts in onBindItemViewHolder rely on it.
        return if (vertical) VerticalItemViewHolder(view) else ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // In vertical mode, position indexes singles directly and the method returns early.
        if (vertical) {
            val itemViewHolder = viewHolder as VerticalItemViewHolder
            val sel = singles[position].sel
            bindVerticalOption(
                itemViewHolder.itemView.context,
                itemViewHolder.layout,
                itemViewHolder.imageView,
                itemViewHolder.checkBox,
                itemViewHolder.detailTextView,
                itemViewHolder.editText,
                itemViewHolder.editTextLayout,
                itemViewHolder.requiredView,
                sel
            )
            return
        }
        // In two-column mode, each position is one pair. Both halves go through bindOption, which
        // hides a half whose option is null.
        val itemViewHolder = viewHolder as ItemViewHolder
        // 获取当前位置对应的配对数据
        val pair = pairs[position]
        val left = pair.first
        val right = pair.second
        // 绑定左侧item
        bindOption(
            itemViewHolder.itemView.context,
            itemViewHolder.layoutL,
            itemViewHolder.imageViewL,
            itemViewHolder.checkBoxL,
            itemViewHolder.detailTextViewL,
            itemViewHolder.editTextL,
            itemViewHolder.editTextLayoutL,
            itemViewHolder.requiredViewL,
            left
        )
        // 绑定右侧item
        bindOption(
            itemViewHolder.itemView.context,
            itemViewHolder.layoutR,
            itemViewHolder.imageViewR,
            itemViewHolder.checkBoxR,
            itemViewHolder.detailTextViewR,
            itemViewHolder.editTextR,
            itemViewHolder.editTextLayoutR,
            itemViewHolder.requiredViewR,
            right
        )
    }

    /**
     * A missing or unparsable maxItems falls back to the option count. For example, with 4
     * options, both null and "abc" give 4.
     */
    private val maxCount: Int
        get() {
            val integer = detail.maxItems?.toIntOrNull()
            if (integer != null) {
                return integer
            }
            return detail.questSubSels.size
        }

    private val minCount: Int
        get() {
            // A missing or unparsable minItems means there is no lower bound (0).
            return detail.minItems?.toIntOrNull() ?: 0
        }

    /**
     * Answers keep the order in which options were selected. Each stored id string is converted
     * with toInt to build a QuestAnsItems.
     */
    fun buildSubmitBean(): BookSubmitBean {
        val answers = selectedIds.map { id -> QuestAnsItems(id.toInt()) }
        return BookSubmitBean(
            detail.answerID,
            detail.questID,
            detail.subjectType,
            detail.subjectTypeName,
            detail.title,
            detail.remark,
            detail.sortID,
            detail.id,
            answers.toMutableList(),
            buildAnswerJson(),
        )
    }

    /** 构建成JSON格式的答案 */
    private fun buildAnswerJson(): String {
        // Each selected option becomes an object {"SelID": id, "Remark": current remark}, in
        // selection order.
        val arr = org.json.JSONArray()
        selectedIds.forEach { id ->
            val sel = detail.questSubSels.firstOrNull { "${it.id}" == id }
            // A selected id that matches no option is skipped.
            if (sel != null) {
                val obj = org.json.JSONObject().apply {
                    put("SelID", sel.id)
                    put("Remark", sel.optionRemark)
                }
                arr.put(obj)
            }
        }
        // When nothing matched, the result is an empty string rather than "[]".
        return if (arr.length() > 0) arr.toString() else ""
    }

    /**
     * 判断当前答案是否合法:
     * 1. 已选择的选项备注必填时要填写
     * 2. 如果必填，则已选择的数目要满足minCount ~ maxCount
     *
     */
    fun isValidAnswer(): Boolean {
        val min = minCount
        val max = maxCount
        // 检查所有选项备注必填且选中项是否有值
        val allOptionRemarksValid = detail.questSubSels.all { opt ->
            val isSelected = selectedIds.contains("${opt.id}")
            // This remark check runs whether or not the question is required. A selected option
            // that both shows a text field and requires it must have a non-empty remark. The
            // watchers store trimmed text, so a remark of only spaces counts as empty.
            if (isSelected && opt.isShowText == true && opt.isMustText == true) {
                !opt.optionRemark.isNullOrEmpty()
            } else {
                true
            }
        }
        if (!allOptionRemarksValid) return false
        // check选项个数是否合法
        if (detail.isRequired == false) return true
        val selectedCount = selectedIds.size
        return selectedCount in min..max
    }

    /**
     * Read-only when constructed with editable false, or when detail is completed and has status
     * 2. Every bind calls this to enable or disable the row.
     */
    private fun isEditable(): Boolean {
        return if (editable) {
            !(detail.completed && detail.status == 2)
        } else {
            false
        }
    }

    private fun isOptionChecked(sels: QuestSubSels): Boolean =
        selectedIds.contains("${sels.id}")

    /**
     * Uses >=, so with max 3 and 3 options selected, checking another is blocked. If maxItems
     * parses to 0, no option can be checked.
     */
    private fun isMaxReached(): Boolean {
        val max = maxCount
        return selectedIds.size >= max
    }

    private fun bindOption(
        context: Context,
        layout: View,
        imageView: ImageView,
        checkBox: CheckBox,
        detailTextView: TextView,
        editText: EditText,
        editTextLayout: View,
        requiredView: View,
        sels: QuestSubSels?
    ) {
        // Applies to the right half of the last row when the option count is odd.
        if (sels == null) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            // All state is re-applied on every bind because holders are recycled and may still
            // show another option's state.
            checkBox.isChecked = isOptionChecked(sels)
            checkBox.isEnabled = isEditable()
            // A disabled view does not run its click listener, so taps cannot change the selection
            // when the question is read-only.
            layout.isEnabled = isEditable()
            checkBox.text = sels.content
            // The text field is shown only when the option allows text and is selected.
            // requiredView below depends only on isMustText.
            editTextLayout.visibility = if (sels.isShowText == true && checkBox.isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
            requiredView.visibility = if (sels.isMustText == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            // The previous watcher, kept in the tag, is removed first. Otherwise this setText
            // would write into the option this recycled view showed before, and watchers would
            // pile up.
            editText.setText(sels.optionRemark ?: "")
            editText.isEnabled = isEditable()
            // The new watcher is added only after setText, so loading the stored remark does not
            // trigger a write. The tag keeps it so the next bind can remove it.
            val watcher = remarkWatcher(sels)
            editText.addTextChangedListener(watcher)
            editText.tag = watcher
            val imagePath = sels.imagePath
            // Picasso loads imagePath asynchronously into imageView.
            Picasso.with(context).load(imagePath).into(imageView)
            // Assigning paintFlags replaces every existing flag with underline only.
            detailTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            layout.setOnClickListener {
                // Checking a new option is refused at the maximum, with a toast showing the limit.
                // Unchecking an option is always allowed.
                if (checkBox.isChecked.not() && isMaxReached()) {
                    UiUtils.showToastSafe(context, "最多只能选${maxCount}项")
                    return@setOnClickListener
                }
                val newChecked = !checkBox.isChecked
                checkBox.isChecked = newChecked
                // The checkbox and selectedIds are changed together, so the next bind of this row
                // shows the same state.
                setOptionChecked(checked = newChecked, sels)
                // 更新editTextLayout的可见性
                editTextLayout.visibility =
                    if (sels.isShowText == true && checkBox.isChecked) View.VISIBLE else View.GONE
            }
            // Tapping the detail text opens the option's remark, independent of selection.
            detailTextView.setOnClickListener {
                showRemarkDialog(sels, context, it)
            }
        }
    }

    /**
     * After every edit, writes the trimmed text into sels.optionRemark, which isValidAnswer and
     * buildAnswerJson later read.
     */
    private fun remarkWatcher(sels: QuestSubSels): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim() ?: ""
                sels.optionRemark = text
            }

        }
    }

    private fun showRemarkDialog(
        sels: QuestSubSels,
        context: Context,
        it: View?
    ) {
        // 显示Remark详情弹窗
        val remark = if (sels.remark.isNullOrEmpty()) "暂无详情" else sels.remark!!
        // The placeholder text is centered when the option has no remark; a real remark is
        // start-aligned.
        val gravity = if (remark == "暂无详情") Gravity.CENTER else Gravity.START
        SimpleConfirmBuilder(context)
            .setTitle("详情")
            .setGravity(gravity)
            .setMessage(remark)
            .show()
    }

    /**
     * Keeps selectedIds free of duplicates: an id is added only if missing, and removeAll drops
     * every copy of it, including duplicates that came from multipleAnswer.
     */
    private fun setOptionChecked(checked: Boolean, sels: QuestSubSels) {
        val idStr = "${sels.id}"
        if (checked) {
            if (selectedIds.contains(idStr).not()) {
                selectedIds.add(idStr)
            }
        } else {
            selectedIds.removeAll { it == idStr }
        }
    }

    /**
     * Same binding as bindOption for a non-null option in a vertical row: the same enable rule,
     * text field visibility, watcher swap and tap rule. No hiding is needed because every row has
     * an option.
     */
    private fun bindVerticalOption(
        context: Context,
        layout: View,
        imageView: ImageView,
        checkBox: CheckBox,
        detailTextView: TextView,
        editText: EditText,
        editTextLayout: View,
        requiredView: View,
        sels: QuestSubSels
    ) {
        checkBox.isChecked = isOptionChecked(sels)
        checkBox.isEnabled = isEditable()
        layout.isEnabled = isEditable()
        checkBox.text = sels.content
        editTextLayout.visibility = if (sels.isShowText == true && checkBox.isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requiredView.visibility = if (sels.isMustText == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // As in bindOption, the old watcher is removed first, so setting the text cannot write
        // into the option this recycled view held before.
        editText.setText(sels.optionRemark ?: "")
        editText.isEnabled = isEditable()
        val watcher = verticalRemarkWatcher(sels)
        // The watcher is attached after setText, so the load itself is not written back, and it is
        // stored in the tag for removal on the next bind.
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
        val imagePath = sels.imagePath
        Picasso.with(context).load(imagePath).into(imageView)
        detailTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Same tap rule as the two-column rows: adding is blocked at maxCount, while removing
        // always succeeds and updates selectedIds.
        layout.setOnClickListener {
            if (checkBox.isChecked.not() && isMaxReached()) {
                UiUtils.showToastSafe(context, "最多只能选${maxCount}项")
                return@setOnClickListener
            }
            val newChecked = !checkBox.isChecked
            checkBox.isChecked = newChecked
            setOptionChecked(checked = newChecked, sels)
            editTextLayout.visibility =
                if (sels.isShowText == true && checkBox.isChecked) View.VISIBLE else View.GONE
        }
        detailTextView.setOnClickListener {
            showVerticalRemarkDialog(sels, context, it)
        }
    }

    /**
     * Same behaviour as remarkWatcher: the trimmed text replaces optionRemark, and a null Editable
     * stores an empty string.
     */
    private fun verticalRemarkWatcher(sels: QuestSubSels): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                sels.optionRemark = s?.toString()?.trim().orEmpty()
            }
        }
    }

    /**
     * Same dialog as showRemarkDialog, including the centered placeholder when the option has no
     * remark.
     */
    private fun showVerticalRemarkDialog(
        sels: QuestSubSels,
        context: Context,
        it: View?
    ) {
        val remark = if (sels.remark.isNullOrEmpty()) "暂无详情" else sels.remark!!
        val gravity = if (remark == "暂无详情") Gravity.CENTER else Gravity.START
        SimpleConfirmBuilder(context)
            .setTitle("详情")
            .setGravity(gravity)
            .setMessage(remark)
            .show()
    }
}
