/*
 * Shows a paged list of forum posts, 10 per request, filtered by the view model's search text and
 * a sort choice held in catalogId. initView adds decoration, builds the sort filter, and hides the
 * filter row when argument "type" is 10. Picking a sort entry, or returning from another screen
 * with RESULT_OK, reloads page 0. Tapping a row opens the post detail activity with that post's
 * id.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.entity.Catalog
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean
import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPostDetailNewActivity
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPost
import com.squareup.picasso.Picasso
import filter.FilterItem
import filter.TextFilterItem

class ForumPostListFragment : PageListFragment<PostListBean, ViewModelPost>(),
    BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Created lazily in createAdapter, which also registers this fragment as its click listener.
     */
    private var adapter: PostListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.forum_kotlin_post_list_fragment
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = PostListAdapter(
                requireActivity(), viewModel.pageItems,
                R.layout.forum_kotlin_post_list_item, BR.postList
            )
            adapter!!.setOnItemClickListener(this)
        }
        return adapter!!
    }



    override fun onPageLoaded(page: Int) {
        // Passes 10 and the page number, then the success and failure callbacks, the search text
        // and the current catalogId.
        viewModel.loadPosts(requireContext(), 10, page, { list, total ->
            update(page, list, total)
        }, {
            refresh()
        }, viewModel.searchText, catalogId)
    }







    override fun createViewModel() = ViewModelProvider(this).get(
        ViewModelPost::class.java
    )


    /**
     * Holds the sort entries currently offered; it is refilled from sortCatalogs on every filter
     * click.
     */
    private var catalogs = ArrayList<Catalog>()
    private var filterItems = ArrayList<FilterItem>()


    companion object {
        fun newInstance(intention: Int): ForumPostListFragment {
            val fragment = ForumPostListFragment()
            val args = Bundle()
            args.putInt("INTENTION", intention)
            fragment.setArguments(args)

            return fragment
        }
    }

    /**
     * Needs the view to exist, since it uses requireView. It sets the default sort and wires the
     * filter dialog.
     */
    fun initFilter(){
        val fragmentManager = requireActivity().supportFragmentManager
        val filterConditionsText = requireView().findViewById<TextView>(R.id.filterConditionsText)
        val layoutId = requireView().findViewById<LinearLayout>(R.id.layoutId)

        // Two fixed sort entries whose ids, "1" and "0", are what loadPosts receives as catalogId.
        val sortCatalogs= java.util.ArrayList<Catalog>()
        sortCatalogs.add(Catalog("最新","1",0))
        sortCatalogs.add(Catalog("最热","0",0))
        catalogs.addAll(sortCatalogs)
        // The first entry becomes the default label and id, matching the field defaults "1" and
        // its name.
        if(catalogs.isNotEmpty()){

            filterConditionsText.text = catalogs.first().name
            catalogId = catalogs.first().catalogId
            sortName = catalogs.first().name
        }
        layoutId.setOnClickListener {
            val transaction = fragmentManager.beginTransaction()
            catalogs.clear()
            catalogs.addAll(sortCatalogs)
            // Each item is marked selected only when its id equals the current catalogId, so the
            // dialog highlights the active sort.
            val data = catalogs.map { catalog ->
                TextFilterItem(catalog.name, catalogId == catalog.catalogId)
            }
            filterItems.clear()
            filterItems.addAll(data)


            val filterDialog = FilterDialogFragment(filterItems,"分类")
            filterDialog.setOnItemClickListener { _, position ->
                filterConditionsText.text = filterItems[position].name
                // Maps the chosen label back to its id by name. For example, position 1 gives the
                // second entry and catalogId "0". If no name matches, catalogId becomes an empty
                // string.
                val s = catalogs.firstOrNull { it.name == filterConditionsText.text }?.catalogId?:""
                catalogId = s
                sortName = filterItems[position].name
                // Reloads from page 0 so the list restarts under the new sort.
                onPageLoaded(0)
            }
            filterDialog.show(transaction, "filter")
        }

    }
    override fun initView() {
        super.initView()
        addDecoration()
        initFilter()
        // A "type" of 10 hides both the filter row and its separator view.
        if(arguments!!.getInt("type",0)==10){
            view?.findViewById<LinearLayout>(R.id.layoutId)?.visibility=View.GONE
            view?.findViewById<View>(R.id.spId)?.visibility=View.GONE
        }

    }

    var catalogId = "1"

    var sortName: String = "最新"


    /**
     * Binds each row through ListAdapter, then loads the author's avatar into R.id.imageView with
     * Picasso.
     */
    class PostListAdapter(
        private val activity: Activity, items: List<PostListBean>,
        layoutId: Int,
        brId: Int,

        ): ListAdapter<PostListBean>(activity, items, layoutId, brId) {

        /**
         * Holds the same list reference passed to the superclass, so position indexes the items
         * being bound.
         */
        private val postItems = items
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val avatar = postItems[position].avatar


            if (!avatar.isNullOrEmpty()) {
                val imageView = holder.itemView.findViewById<ImageView>(R.id.imageView)
                Picasso.with(activity)
                    .load(avatar)
                    .placeholder(R.mipmap.forum_kotlin_icon_bbs_default)
                    .into(imageView)
            }

        }

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code returning RESULT_OK reloads the first page.
        if (resultCode == Activity.RESULT_OK){
            onPageLoaded(0)
        }

    }


    override fun onItemClick(view: View, position: Int) {
        // The position indexes viewModel.pageItems, the same list the adapter was built on. The
        // item's iD is passed to the activity as a string.
        val item = viewModel.pageItems[position]
        ForumPostDetailNewActivity.start(requireActivity(), 0, item.iD.toString())
    }

}
