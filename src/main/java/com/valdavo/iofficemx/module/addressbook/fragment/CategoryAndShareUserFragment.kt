/*
 * Shows the departments and users of a shared address book as one list loaded through
 * CategoryAndShareUserViewModel. onCreateView must run first, because it creates the binding.
 * onActivityCreated then calls loadData, which starts a load and observes the load status and the
 * item list. Each emitted list rebuilds the adapter and, once per fragment, adds a root entry to
 * the host activity's top bar. Clicking a department row stores its id and hands the list to the
 * callback, which must be set beforehand. Clicking a user row opens that user's detail screen.
 */
package com.valdavo.iofficemx.module.addressbook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.addressbook.activity.ShareAddressBookActivity
import com.valdavo.iofficemx.module.addressbook.activity.ShareAddressBookDetailInfoActivity
import com.valdavo.iofficemx.module.addressbook.adapter.ShareBookDeptUserAdapter
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookCategoryAndUserListBinding
import com.valdavo.iofficemx.module.addressbook.viewmodel.CategoryAndShareUserViewModel
import com.valdavo.widgets.navigator.NavigatorItem

/**
 * 通讯录共享
 * 机构与用户列表
 */
class CategoryAndShareUserFragment : BaseFragment() {

    private val viewModel by viewModels<CategoryAndShareUserViewModel>()
    private val items = ArrayList<CustomShareDeptAndUserItem>()
    lateinit var binding: AddressbookCategoryAndUserListBinding
    /**
     * Both forms of the department id start at 0 and "0", so the first load in loadData uses these
     * values unless a caller changes them first.
     */
    var selectedDeptId = 0
    var selectedDeptIdText = "0"
    var adapter: ShareBookDeptUserAdapter? = null
    var firstDeptAdded = false
    var showFullInfo = false

    companion object {
    }

    private fun applyLoadStatus(loadStatus:LoadingView.LoadStatus){
        binding.loadingView.setStatus(loadStatus)
    }
    private fun onDeptListLoaded(items:MutableList<CustomShareDeptAndUserItem>){
        // The cast throws unless the host activity is a ShareAddressBookActivity.
        val parentActivity = requireActivity() as ShareAddressBookActivity
        for (item in items){
            // firstDeptAdded keeps later emissions from adding a second root entry; the top bar is
            // moved to index 0 when the entry is added.
            if (item.firstDeptId==0 && !firstDeptAdded){
                parentActivity.viewBinder.topBar.addItem(NavigatorItem(0, item.firstDeptName))
                parentActivity.viewBinder.topBar.navigateTo(0)
                firstDeptAdded = true
            }
        }
        // Rows with viewType -1 are dropped only after the scan above, so they can still supply
        // the root name but never reach the adapter; the list from the view model is changed in
        // place.
        items.removeIf { it.viewType == -1 }
        // A new adapter is built for every emission, and the click listener indexes this same
        // filtered list, so click positions match the rows on screen.
        adapter = ShareBookDeptUserAdapter(requireActivity(), items)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter?.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, i: Int) {
                if (items[i].viewType == 1){
                    selectedDeptId = items[i].idDept
                    selectedDeptIdText = items[i].idDept.toString()
                    // callback is lateinit, so a department click before
                    // setOnArticleSelectedListener throws UninitializedPropertyAccessException.
                    this@CategoryAndShareUserFragment.callback.onArticleSelected(items, i)
                }else if (items[i].viewType == 2){
                    val item = items[i]
                    // A user row whose iD is null opens nothing.
                    item.iD?.apply {
                        ShareAddressBookDetailInfoActivity
                                .start(requireActivity(), this.toInt(), item.nameUser, showFullInfo)
                    }
                }
            }
        }
    }
    /**
     * Results arrive through the observers registered in loadData, not through a return value.
     */
    fun loadCategoryUsers(idDept:Int, categoryId: String,idUser:Boolean){
        viewModel.loadShareUsers(requireActivity(), idDept, categoryId,"",idUser)
    }
    fun loadData() {
        viewModel.loadShareUsers(requireActivity(), selectedDeptId, selectedDeptIdText, "",true)
        viewModel.getLoadStatus().observe(viewLifecycleOwner, Observer { applyLoadStatus(it) })
        viewModel.getShareItems().observe(viewLifecycleOwner, Observer { onDeptListLoaded(it as MutableList<CustomShareDeptAndUserItem>) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val itemDecoration = ColorDecoration(requireActivity(), R.color.divider)
        itemDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // This is read before loadData, so every user click uses the value from the arguments; a
        // missing argument means false.
        showFullInfo = arguments?.getBoolean("isShowFullInfo", false) ?: false
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddressbookCategoryAndUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    //fragment 与 activity的回调接口
    interface OnArticleSelectedListener {
        fun onArticleSelected(item: MutableList<CustomShareDeptAndUserItem>, position: Int)
    }

    //申明一个OnArticleSelectedListener变量
    lateinit var callback: OnArticleSelectedListener

    fun setOnArticleSelectedListener(callback: OnArticleSelectedListener) {

        this.callback = callback

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
