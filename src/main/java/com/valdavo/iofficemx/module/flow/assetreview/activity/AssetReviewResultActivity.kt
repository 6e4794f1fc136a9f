/*
 * Loads one asset review result by the cfNumber extra, shows it as a form section and a type
 * section, and returns the filled-in form to the caller. The view model's result live data feeds
 * showSections, and loadStatus drives a loading overlay whose reload repeats the same load. The
 * user picks a type from a bottom sheet, which updates the shared data object. Submitting reads
 * both sections back by their tags, turns the form into JSON with the chosen type's name, and
 * finishes with RESULT_OK.
 */
package com.valdavo.iofficemx.module.flow.assetreview.activity

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.assetreview.section.AssetReviewFromSection
import com.valdavo.iofficemx.module.flow.assetreview.section.AssetReviewTypeSection
import com.valdavo.iofficemx.module.flow.assetreview.viewmodel.AssetReviewResultViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import asset.model.AssetReviewData
import app.util.UiUtils

class AssetReviewResultActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView

    /**
     * Used both as the screen title and as the key for every load and reload; a missing extra
     * becomes an empty string.
     */
    private val cfNumber by lazy {
        intent.getStringExtra("cfNumber")
            ?: ""
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(
            AssetReviewResultViewModel::class.java
        )
    }

    private val loadingView by lazy {
        LoadingView(this, null).apply {
            setReloadListener {
                viewModel.loadResult(cfNumber)
            }
        }
    }

    private val sectionAdapter = SectionedRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerView = RecyclerView(this)
        val frameLayout = FrameLayout(this).apply {
            setBackgroundResource(R.color.background)
            addView(recyclerView)
            // The loading view is added after the list, so it is drawn over it inside the frame.
            addView(loadingView)
        }
        setContentView(frameLayout)
        title = cfNumber
        setupRecyclerView()
        observeViewModel()
        initData()
    }

    private fun initData() {
        viewModel.loadResult(cfNumber)
    }

    private fun setupRecyclerView() {
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = sectionAdapter
    }

    private fun showSections(data: AssetReviewData) {
        val formSection = AssetReviewFromSection(data)
        val typeSection = AssetReviewTypeSection(data)
        // These tags are how onOptionsItemSelected finds the sections again, so a renamed tag must
        // be renamed there too.
        sectionAdapter.addSection("formSection", formSection)
        sectionAdapter.addSection("typeSection", typeSection)
        sectionAdapter.notifyDataSetChanged()
        typeSection.clickListener = View.OnClickListener {
            // Null type names become empty strings and a null type list gives an empty sheet; the
            // sheet also receives the current data.selectedIndex.
            val list = data.types?.map { it.name ?: "" }?.toMutableList() ?: arrayListOf()
            val fragment = NormalBottomSheetFragment.newInstance(list, data.selectedIndex)
            fragment.show(supportFragmentManager, "typeSection")
            fragment.setOnItemSelectedListener {
                fragment.dismiss()
                // The choice is stored on the data object that both sections share, and then the
                // whole adapter is redrawn so the type row shows it.
                data.selectIndex(it)
                sectionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        //提交按钮
        menu?.add(Menu.NONE, 32422, 0, "提交")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    //处理提交结果
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == 32422){
            // The safe casts leave the press with no effect unless both sections are present.
            val _type = sectionAdapter.getSection("typeSection") as? AssetReviewTypeSection
            val _formSection = sectionAdapter.getSection("formSection") as? AssetReviewFromSection
            if (_type != null && _formSection != null) {
                // A selectedIndex of -1 means no type has been picked yet. With types A and B and
                // index 1, cfText is B. A null type list or a null name gives an empty cfText.
                if(_type.data.selectedIndex>-1){
                    val cfText= _type.data.types?.get(_type.data.selectedIndex)?.let { it.name } ?: ""

                    val cfFormFieldJson=_formSection.data.toFormFieldJson(cfText)
                    val intent = Intent()
                    intent.putExtra("cfFormFieldJson",cfFormFieldJson)
                    setResult(RESULT_OK,intent)
                    finish()

                }else{
                    showShortToast("请选择状态")
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        viewModel.result.observe(this, ::handleResult)

        viewModel.loadStatus.observe(this, ::handleLoadingStatus)
    }

    private fun handleResult(data: AssetReviewData) {
        showSections(data)
    }

    private fun handleLoadingStatus(status: LoadingView.LoadStatus) {
        loadingView.setStatus(status)
    }


}
