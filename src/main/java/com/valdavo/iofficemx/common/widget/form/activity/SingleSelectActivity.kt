/*
 * Shows a list of strings and returns the one the user taps, with its position, as the activity
 * result. Callers launch it through createIntentBySign, which marks the preselected row by its
 * text, or createIntentByIndex, which marks it by its position; both store that value under the
 * same extra key. onCreate reads the extras, builds one TextItem per string, then binds the
 * adapter and turns off pull-to-refresh.
 */
package com.valdavo.iofficemx.common.widget.form.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.archives.form.TextItem
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView

class SingleSelectActivity : BaseActivity() {
    private val items: MutableList<TextItem> = ArrayList()
    private var checked: String? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var loadingView: LoadingView
    private var remindData: Array<String>? = null
    private var checkedPosition: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_design_list)
        bindViews()
        initIntentData()
        initData()
        initView()
    }

    private fun bindViews() {
        loadingView = findViewById(R.id.loadingView)
        recyclerView = findViewById(R.id.recyclerView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
    }

    private fun initData() {
        var i = 0
        // Building stops at the first empty string, so later entries are dropped. For example,
        // ["A", "", "B"] yields only the row A.
        while (i < remindData!!.size) {
            if (i >= remindData!!.size || TextUtils.isEmpty(remindData!![i])) {
                return
            }
            val item = TextItem()
            // A row is checked if its text equals checked or its index equals checkedPosition. A
            // text match checks every row with that text when strings repeat.
            if (!TextUtils.isEmpty(checked) && checked == remindData!![i]) {
                item.isChecked = true
            }
            if (checkedPosition != null && checkedPosition != -1) {
                if (checkedPosition == i) {
                    item.isChecked = true
                }
            }
            item.text = remindData!![i]
            items.add(item)
            i++
        }
    }

    private fun initIntentData() {
        // The same extra carries either the checked text or the checked index
        checked = intent.getStringExtra(REMINDSELECT_CHECKED)
        // When the extra holds a String, getIntExtra finds no Int and returns -1. When it holds an
        // Int, getStringExtra above returns null. So at most one of checked and checkedPosition
        // carries a value.
        checkedPosition = intent.getIntExtra(REMINDSELECT_CHECKED, -1)
        remindData = intent.getStringArrayExtra(REMINDSELECT_REMIND_DATA)
    }

    private fun initView() {
        val colorDecoration = ColorDecoration(this, R.color.divider)
        colorDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(colorDecoration)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = SimpleDataBindingAdapter(items, R.layout.widget_form_single_select, BR.singleSelectModel)
        // The tapped text goes under REMINDSELECT_SIGN and its position under
        // REMINDSELECT_REMIND_POSITION. The isChecked flags are left unchanged.
        adapter.setItemClickListener { view, position ->
            val data = Intent()
            data.putExtra(REMINDSELECT_SIGN, items[position].text)
            data.putExtra(REMINDSELECT_REMIND_POSITION, position)
            setResult(RESULT_OK, data)
            finish()
        }
        recyclerView.adapter = adapter
        loadingView.visibility = View.INVISIBLE
        // Pull-to-refresh is disabled because all the data comes from the Intent.
        swipeRefreshLayout.isEnabled = false
    }

    companion object {
        const val REMINDSELECT_REMIND_DATA = "REMINDSELECT_REMIND_DATA"
        const val REMINDSELECT_CHECKED = "REMINDSELECT_CHECKED"
        const val REMINDSELECT_SIGN = "REMINDSELECT_SIGN"
        const val REMINDSELECT_REMIND_POSITION = "REMINDSELECT_REMIND_POSITION"

        /**
         * Passes the preselected value as a String, so rows are checked by matching their text.
         */
        fun createIntentBySign(context: Activity, checked: String, array: Array<String>): Intent {
            val intent = Intent(context, SingleSelectActivity::class.java)
            intent.putExtra(REMINDSELECT_CHECKED, checked)
            val bundle = Bundle()
            bundle.putStringArray(REMINDSELECT_REMIND_DATA, array)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Passes an Int as the preselected value; -1 leaves no row checked.
         */
        fun createIntentByIndex(context: Activity, checkedPosition: Int, array: Array<String>): Intent {
            val intent = Intent(context, SingleSelectActivity::class.java)
            intent.putExtra(REMINDSELECT_CHECKED, checkedPosition)
            val bundle = Bundle()
            bundle.putStringArray(REMINDSELECT_REMIND_DATA, array)
            intent.putExtras(bundle)
            return intent
        }
    }
}
