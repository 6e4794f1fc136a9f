/*
 * Lists organization positions, binds each row to a PositionsOrganize and lets the user call the
 * row's phone number. Binding sets two visibility flags, a call-button listener and a row click
 * listener. The call button goes through onCallClicked to dialPhone, which requests CALL_PHONE
 * with RxPermissions and then starts an ACTION_CALL intent. Row taps go to the base adapter's
 * itemClickListener with the position captured at bind time.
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
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterOrganizeContactBinding
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.UiUtils

class OrganizeContactAdapter(
    private val context: Context,
    private val positions: List<PositionsOrganize>,
    private val showCallButton: Boolean,
) : BaseRecyclerViewAdapter(context, positions) {

    override fun getItemCount(): Int {
        return positions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AddressbookAdapterOrganizeContactBinding>(
            LayoutInflater.from(parent.context),
            R.layout.addressbook_adapter_organize_contact,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    @SuppressLint("CheckResult")
    fun dialPhone(phone: String) {
        // The cast means the adapter must be built with a FragmentActivity, otherwise it throws
        // ClassCastException. If the permission is denied, nothing happens.
        RxPermissions(context as FragmentActivity)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe { granted ->
                if (granted) {
                    try {
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why the permission is requested first.
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                        context.startActivity(intent)
                    } catch (e: SecurityException) {
                        UiUtils.showToastRes(context, R.string.no_permission)
                    }
                }
            }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val organize = positions[position]

        (viewHolder as ViewHolder).binding.also { view ->
            view.positions = organize
            // Rows with a null or empty phone hide the layout bound to layoutVisibility.
            view.layoutVisibility = if (organize.getPhone().isNullOrEmpty()) View.GONE else View.VISIBLE
            // Every row follows the same showCallButton flag.
            view.titleVisibility = if (showCallButton) View.VISIBLE else View.GONE
            view.clickListener = View.OnClickListener { onCallClicked(organize, it) }
            view.root.setOnClickListener { onItemClicked(position, it) }
            view.executePendingBindings()
        }
    }

    private fun onCallClicked(item: PositionsOrganize, view: View) {
        // Dialing is skipped when the phone is null or empty.
        if (!item.getPhone().isNullOrEmpty()) {
            dialPhone(item.getPhone())
        }
    }

    private fun onItemClicked(position: Int, view: View) {
        itemClickListener?.onItemClick(view, position)
    }

    class ViewHolder(
        val binding: AddressbookAdapterOrganizeContactBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
