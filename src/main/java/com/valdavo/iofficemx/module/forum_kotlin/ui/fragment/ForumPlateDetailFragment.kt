/*
 * Shows one plate's posts as a paged list, with a time filter and a sort filter that shape each
 * list request. initView sets up the filters and the publish button. onPageLoaded asks the view
 * model for a page using timeId, sortId, the plate id and the search text, then hands the results
 * to update, or calls refresh on failure. Each filter dialog refills the shared catalogs and
 * filterItems with its own options when it opens, and reloads page 0 when an option is picked. A
 * RESULT_OK activity result also reloads page 0, and a row click opens that post's detail screen.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.rongcloud.sealmeeting.BR
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.entity.Catalog
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean
import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPostDetailNewActivity
import com.valdavo.iofficemx.module.forum_kotlin.ui.PlatePublishedPostActivity
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPostDetail
import com.squareup.picasso.Picasso
import filter.FilterItem
import filter.TextFilterItem

class ForumPlateDetailFragment : Hilt_ForumPlateDetailFragment<PlateListDetailLisBean, ViewModelPostDetail>(),
    BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Both dialogs share this list, so it holds the options of whichever dialog opened last. A
     * picked title is mapped back to its id by searching it.
     */
    private val catalogs = ArrayList<Catalog>()
    private val filterItems = ArrayList<FilterItem>()

    var timeLabel = "全部时间"
    /**
     * An empty id stands for the first time option, which applies no time limit. initFilters sets
     * it again from that option.
     */
    var timeId = ""
    var sortLabel = "发帖时间排序"
    /**
     * This default matches the id of the first sort option, so the first load is sorted by it.
     */
    var sortId = "CreatorTime"

    /**
     * The plate that newInstance put in this fragment's arguments. The search route gives none, so
     * its fragment searches the plate opened last.
     */
    private val shownPlateId get() = arguments?.getInt("plateId", plateId) ?: plateId

    override fun initView() {
        super.initView()
        addDecoration()
        initFilters()
        // The floating button is shown here and opens the publish screen for shownPlateId.
        requireView().findViewById<FloatingActionButton>(R.id.flabButton).apply {
            visibility = View.VISIBLE
            setOnClickListener(::onPublishClick)
        }
        // type 30 hides the time and sort filters
        if (arguments?.getInt("type", 0) == 30) {
            view?.findViewById<LinearLayout>(R.id.layoutTime)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.layoutSort)?.visibility = View.GONE
            view?.findViewById<View>(R.id.spId)?.visibility = View.GONE
        }
    }

    private fun initFilters() {
        val filterTime = requireView().findViewById<TextView>(R.id.filterTime)
        val layoutTime = requireView().findViewById<LinearLayout>(R.id.layoutTime)
        val filterSort = requireView().findViewById<TextView>(R.id.filterSort)
        val layoutSort = requireView().findViewById<LinearLayout>(R.id.layoutSort)


        val all = ArrayList<Catalog>()
        all.add(Catalog("全部时间", "",0))
        all.add(Catalog("当前", "1",0))
        all.add(Catalog("一周", "2",0))
        all.add(Catalog("三个月", "3",0))

        val list = ArrayList<Catalog>()
        list.add(Catalog("发帖时间排序", "CreatorTime",0))
        list.add(Catalog("回复数量排序", "ReplyCount",0))
        list.add(Catalog("浏览数量排序", "ViewCount",0))

        // catalogs begins with the time options, so first() is the no-limit option whose id is
        // empty. timeId is set to that before any page loads.
        catalogs.addAll(all)
        filterTime.text = catalogs.first().name
        timeId = catalogs.first().catalogId
        timeLabel = catalogs.first().name

        // The sort text shows sortLabel, which keeps its default until a sort option is picked.
        filterSort.text = sortLabel
        layoutTime.setOnClickListener {
            showTimeDialog(all, filterTime)
        }
        layoutSort.setOnClickListener{
            showSortDialog(list,filterSort)
        }

    }

    class PlateDetailAdapter(
        private val context: Activity,
        items: List<PlateListDetailLisBean>,
        layoutId: Int,
        variableId: Int
    ) : ListAdapter<PlateListDetailLisBean>(context, items, layoutId, variableId) {
        /**
         * This is the same list object passed to the base adapter, namely viewModel.pageItems.
         * Binding reads each row's avatar from it by position.
         */
        private val itemList = items

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val avatar = itemList[position].avatar
            // Rows with a null or empty avatar skip the Picasso load. If a load fails, the default
            // forum icon is shown instead.
            if (!avatar.isNullOrEmpty()) {
                val view = viewHolder.itemView.findViewById<ImageView>(R.id.imageView)
                Picasso.with(context)
                    .load(avatar)
                    .error(R.mipmap.forum_kotlin_icon_bbs_default)
                    .into(view)
            }
        }
    }

    private var adapter: PlateDetailAdapter? = null
    override fun createAdapter(): BaseRecyclerViewAdapter {
        // The adapter is built once and reused. It wraps viewModel.pageItems, so it shows whatever
        // that list currently holds.
        if (adapter == null) {
            adapter = PlateDetailAdapter(
                requireActivity(),
                viewModel.pageItems,
                R.layout.forum_kotlin_plate_list_detail_list_item,
                BR.plateListDetailBean,
            )

        }
        // The click listener is set again on every call, not only when the adapter is created.
        adapter?.onItemClickListener = this
        return adapter!!
    }


    override fun onPageLoaded(page: Int) {
        // Pages hold 10 items. For example, after "ReplyCount" is picked, a reload passes page 0,
        // the current timeId, shownPlateId, the search text (empty if null), 10 and "ReplyCount".
        viewModel.getListData(requireActivity(), timeId, page, shownPlateId, viewModel.searchText.orEmpty(), 10, sortId,
            { items, total ->
                update(page, items, total)
            }, {
                refresh()
            }
        )
    }


    override fun createViewModel(): ViewModelPostDetail {
        return ViewModelProvider(this).get(ViewModelPostDetail::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity result with RESULT_OK reloads the first page, whatever the request code
        // was.
        if (resultCode == Activity.RESULT_OK) {
            onPageLoaded(0)
        }
    }

    override fun onItemClick(v: View?, position: Int) {
        val items = viewModel.pageItems
        // position indexes the same list the adapter shows. The post's iD is passed as a string,
        // along with 1.
        ForumPostDetailNewActivity.start(requireActivity(),1,items[position].iD.toString())
    }

    override fun getLayoutId(): Int = R.layout.forum_kotlin_plate_activity

    /**
     * newInstance puts plateId in the fragment's arguments and also keeps plateId and plateName on
     * the companion, where the search route's fragment finds the plate opened last.
     */
    companion object {
        var plateId = 0
        var plateName = ""

        fun newInstance(plateId: Int, name: String): ForumPlateDetailFragment {
            val fragment = ForumPlateDetailFragment()
            // this.plateId means the companion field, because the parameter hides it. The bundle
            // below uses the parameter.
            this.plateId = plateId
            plateName = name
            fragment.arguments = Bundle().apply { putInt("plateId", plateId) }
            return fragment
        }
    }

    private fun onPublishClick(v: View) {
        val list = ArrayList<PlateListBean>()
        val bean = viewModel.pageItems
        val all = PlateListBean()
        // The publish screen gets this fragment's plate and an empty list.
        PlatePublishedPostActivity.start(requireActivity(), shownPlateId, list)
    }

    /**
     * Builds filter items from the time options, checking the one whose id equals timeId. When the
     * third item is picked, the text becomes "一周", the name lookup finds id "2", timeId becomes
     * "2", and page 0 reloads.
     */
    private fun showTimeDialog(all: ArrayList<Catalog>, filterTime: TextView) {

        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        // catalogs is refilled because the sort dialog may have left its own options there. The
        // name lookup below only works against the options this dialog shows.
        catalogs.clear()
        catalogs.addAll(all)

        filterItems.clear()
        filterItems.addAll(catalogs.map { TextFilterItem(it.name, timeId == it.catalogId) })

        FilterDialogFragment(filterItems, "分类").apply {
            setOnItemClickListener { _, position ->
                filterTime.text = filterItems[position].title
                val catalogId =
                    catalogs.firstOrNull { it.name == (filterTime.text as CharSequence) }?.catalogId
                        ?: ""
                timeId = catalogId
                timeLabel = filterItems[position].title

                onPageLoaded(0)
            }
        }.show(transaction, "filter")
    }
    /**
     * Works like showTimeDialog, but for sortId. For example, picking "回复数量排序" maps to
     * "ReplyCount" and reloads page 0.
     */
    private fun showSortDialog(all: ArrayList<Catalog>, filterSort: TextView) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        catalogs.clear()
        catalogs.addAll(all)

        filterItems.clear()
        filterItems.addAll(catalogs.map { TextFilterItem(it.name, sortId == it.catalogId) })
        FilterDialogFragment(filterItems,"分类").apply {
            setOnItemClickListener { _, position ->
                filterSort.text = filterItems[position].title
                val catalogId = catalogs.firstOrNull { it.name == (filterSort.text as CharSequence) }?.catalogId
                    ?:""
                sortId = catalogId
                sortLabel = filterItems[position].title

                onPageLoaded(0)
            }
        }.show(transaction,"filter")
    }
}
