/*
 * Lets the user pick one ChoiceBean from a list passed in the launching Intent and returns it as
 * the activity result. newIntent packs the list, the preselected id and a title. onCreate binds
 * the views, then initData copies the list and marks the preselected entry, then initViews sets
 * the title and binds the adapter. A row tap marks that row, sets RESULT_OK with the chosen bean
 * and finishes.
 */
package com.valdavo.iofficemx.common.widget.form.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import app.util.UiUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean

class FormSingleChoiceActivity : BaseActivity() {
    private val choices=ArrayList<ChoiceBean>()

    private lateinit var loadingView: LoadingView
    private lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_simple_recyclerview)
        bindViews()
        initData()
        initViews()
    }

    private fun bindViews() {
        loadingView = findViewById(R.id.loadingView)
        recyclerView = findViewById(R.id.recyclerView)
    }

    private fun initData() {
        val choicesList=intent.getParcelableArrayListExtra<ChoiceBean>(INTENT_PARA_CHOICE)
        // choices holds the same objects as choicesList, so marking selectedChoice below also
        // marks that entry in choices.
        choicesList?.let { choices.addAll(it) }
        // The id defaults to 0 when none was passed. If no entry has the id, the selection flags
        // stay as they arrived in the Intent.
        val selectedId=intent.getIntExtra(INTENT_PARA_SELECTED_ID,0)
        var selectedChoice:ChoiceBean?=null
        selectedChoice = choicesList?.firstOrNull { it.id==selectedId }
        if(selectedChoice!=null) {
            choices.forEach {
                it.isSelected = false
            }
            selectedChoice!!.isSelected=true
        }
    }

    private fun initViews() {
        val title=intent.getStringExtra(INTENT_PARA_TITLE)
        setTitle(title)
        // The list is complete from the Intent at once, so the loading indicator is hidden
        // straight away.
        loadingView.visibility= View.INVISIBLE
        recyclerView.layoutManager =LinearLayoutManager(this)
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        val adapter = SimpleDataBindingAdapter(choices, R.layout.widget_form_choice_item, BR.choice)
        adapter.setOnItemClickListener { _, position ->
            choices.forEach { it.isSelected = false }
            choices[position].isSelected=true
            adapter.notifyDataSetChanged()
            val data = Intent()
            val bundle=Bundle()
            // The result uses the same key as the input list but carries a single parcelable, so
            // the caller reads it with getParcelableExtra.
            bundle.putParcelable(INTENT_PARA_CHOICE,choices[position])
            data.putExtras(bundle)
            setResult(Activity.RESULT_OK,data)
            finish()
        }
        recyclerView.adapter=adapter
    }
    companion object{
        const val INTENT_PARA_CHOICE="choices"
        const val INTENT_PARA_SELECTED_ID="selectedId"
        const val INTENT_PARA_TITLE="title"
        fun newIntent(context: Context,title:String, materials: ArrayList<ChoiceBean>, selectedId: Int): Intent {
            val intent = Intent(context, FormSingleChoiceActivity::class.java)
            intent.putParcelableArrayListExtra(INTENT_PARA_CHOICE, materials)
            intent.putExtra(INTENT_PARA_SELECTED_ID, selectedId)
            intent.putExtra(INTENT_PARA_TITLE, title)
            return intent
        }

    }
}
