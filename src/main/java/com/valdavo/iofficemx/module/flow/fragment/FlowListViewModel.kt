package com.valdavo.iofficemx.module.flow.fragment

import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem

/** FlowListFragment keeps PageListFragment's default view model, which pages FlowListItems. */
typealias FlowListViewModel = PageListViewModel<FlowListItem>
