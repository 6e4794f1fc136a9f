/*
 * Shows a flat list of address-book items as one of four row kinds: department, member, member
 * title and search result. getItemViewType reads each item's own viewType, onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder fills it in. Taps on department,
 * member and search rows go to the inherited itemClickListener with the bound position. Member and
 * search rows that have a mobile number show an action area that calls through dialPhone, which
 * needs the adapter's context to be a FragmentActivity.
 */
package com.valdavo.iofficemx.module.addressbook.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareDeptBinding
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareUserBinding
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareUserSearchBinding
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareUserTitleBinding
import com.tbruyelle.rxpermissions2.RxPermissions

class ShareBookDeptUserAdapter(val context: Context, val items: List<CustomShareDeptAndUserItem>) :
    BaseRecyclerViewAdapter(context, items) {
    /**
     * These codes must match the numbers stored in CustomShareDeptAndUserItem.viewType, where 1 is
     * department, 2 member, 3 member title and 4 search result.
     */
    val viewTypeDept = 1
    val viewTypeUser = 2
    val viewTypeUserTitle = 3
    val viewTypeUserSearch = 4

    override fun getItemCount(): Int = items.size
    /**
     * Any unknown value, including the bean's default of -1, becomes -1. onCreateViewHolder then
     * matches no branch and ends at holder!!, which throws a NullPointerException.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].viewType) {
            viewTypeDept -> viewTypeDept
            viewTypeUser -> viewTypeUser
            viewTypeUserTitle -> viewTypeUserTitle
            viewTypeUserSearch -> viewTypeUserSearch

            else -> -1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position!!]!!
        // Title rows bind no item and get no click listener; the other three kinds set their item
        // before executePendingBindings.
        if (viewHolder is DeptViewHolder) {
            viewHolder.binding.item = item
            viewHolder.binding.root.setOnClickListener {
                itemClickListener?.onItemClick(it, position)
            }
            // executePendingBindings applies the new item at once instead of on the next frame, so
            // a recycled row never shows the previous item's data.
            viewHolder.binding.executePendingBindings()
        } else if (viewHolder is UserViewHolder) {
            viewHolder.binding.item = item
            // Both branches are needed because recycled holders keep their last visibility; a row
            // without a number would otherwise show another row's call action.
            if (item.mobile.isNullOrEmpty()) {
                viewHolder.binding.actionLayout.visibility = View.GONE
            } else {
                viewHolder.binding.actionLayout.visibility = View.VISIBLE
            }
            // The listener closes over this row's item and checks mobile again before dialing, so
            // an empty number never builds a tel: URI.
            viewHolder.binding.clickListener = View.OnClickListener {
                if (!item.mobile.isNullOrEmpty()) {
                    dialPhone(item.mobile!!)
                }
            }
            // The position is captured when the row is bound and is what the click listener
            // receives.
            viewHolder.binding.root.setOnClickListener {
                itemClickListener?.onItemClick(it, position!!)
            }
            viewHolder.binding.executePendingBindings()
        } else if (viewHolder is UserTitleViewHolder) {
            viewHolder.binding.executePendingBindings()
        } else if (viewHolder is UserSearchViewHolder) {
            viewHolder.binding.item = item
            if (item.mobile.isNullOrEmpty()) {
                viewHolder.binding.rightLayout.visibility = View.GONE
            } else {
                viewHolder.binding.rightLayout.visibility = View.VISIBLE
            }
            viewHolder.binding.clickListener = View.OnClickListener {
                if (!item.mobile.isNullOrEmpty()) {
                    dialPhone(item.mobile!!)
                }
            }
            viewHolder.binding.root.setOnClickListener {
                itemClickListener?.onItemClick(it, position!!)
            }
            viewHolder.binding.executePendingBindings()
        }
    }

    /**
     * Each known viewType inflates its own layout against parent without attaching it, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == viewTypeDept) {
            val binding = DataBindingUtil.inflate<AddressbookAdapterShareDeptBinding>(LayoutInflater.from(parent.context)
                , R.layout.addressbook_adapter_share_dept, parent, false)
            holder = DeptViewHolder(binding)
        } else if (viewType == viewTypeUser) {
            val binding = DataBindingUtil.inflate<AddressbookAdapterShareUserBinding>(LayoutInflater.from(parent.context)
                , R.layout.addressbook_adapter_share_user, parent, false)
            holder = UserViewHolder(binding)
        } else if (viewType == viewTypeUserTitle) {
            val binding = DataBindingUtil.inflate<AddressbookAdapterShareUserTitleBinding>(LayoutInflater.from(parent.context)
                , R.layout.addressbook_adapter_share_user_title, parent, false)
            holder = UserTitleViewHolder(binding)
        } else if (viewType == viewTypeUserSearch) {
            val binding = DataBindingUtil.inflate<AddressbookAdapterShareUserSearchBinding>(LayoutInflater.from(parent.context)
                , R.layout.addressbook_adapter_share_user_search, parent, false)
            holder = UserSearchViewHolder(binding)
        }
        return holder!!
    }
    /**
     * Each holder keeps its generated binding so onBindViewHolder can set variables and views
     * directly.
     */
    class DeptViewHolder(val binding: AddressbookAdapterShareDeptBinding) : RecyclerView.ViewHolder(binding.root)
    class UserViewHolder(val binding: AddressbookAdapterShareUserBinding) : RecyclerView.ViewHolder(binding.root)
    class UserTitleViewHolder(val binding: AddressbookAdapterShareUserTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class UserSearchViewHolder(val binding: AddressbookAdapterShareUserSearchBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The subscription result is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    fun dialPhone(phone: String) {
        /**
         * The cast throws ClassCastException if the adapter was built with a context that is not a
         * FragmentActivity.
         */
        val permissionRequester = RxPermissions(context as FragmentActivity)
        /**
         * The request emits one granted flag; when permission is denied nothing is shown.
         */
        permissionRequester.request(Manifest.permission.CALL_PHONE)
            .subscribe({ granted ->
                if (granted) {
                    try {
                        // ACTION_CALL places the call directly instead of opening the dialer; for
                        // example, phone 12345 becomes the URI tel:12345.
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"));
                        context.startActivity(intent)
                    } catch (e: SecurityException) {
                        UiUtils.showToastRes(context, R.string.no_permission)
                    }
                }
            })
    }
}
