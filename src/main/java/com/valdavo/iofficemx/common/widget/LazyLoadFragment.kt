package com.valdavo.iofficemx.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.iofficemx.common.base.BaseFragment

/**
 * A fragment that inflates getLayoutId(), calls initView() once its view exists, and calls
 * loadData() the first time it is resumed with that view, that is when it is first shown.
 */
abstract class LazyLoadFragment : BaseFragment() {
    lateinit var contentView: View
    private var dataLoaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun loadData()

    /** Receives the search text typed in SearchBaseActivity; list fragments search instead. */
    open fun onSearch(searchText: String) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        dataLoaded = false
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }
}
