/*
 * Shows one employee's details as label/value rows of a single view type, and the row position
 * decides which field a row shows. Every row is bound from the same Employee, and
 * DetailViewHolder.bindItem picks the field by adapterPosition in this order: gender, three mobile
 * fields, office phone, QQ, WeChat and email. A desensitized employee gets only the first row,
 * which is gender. A row click reports the row's position to the itemClick lambda passed to the
 * constructor.
 */
package com.valdavo.iofficemx.module.addressbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterEmpDetailInputBinding
import com.valdavo.iofficemx.network.model.privilege.Employee

/**
 * 编辑员工信息Adapter
 */
class EmpDetailAdapter(
    private val context: Context,
    private val model: Employee,
    private val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned in every onCreateViewHolder, so it only holds the binding of the most recently
     * created row.
     */
    private lateinit var viewBinder: AddressbookAdapterEmpDetailInputBinding
    private var employee: Employee = model

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        // A true isDesensitization gives 1 row (gender only). Otherwise there are 8 rows, matching
        // cases 0 to 7 in bindItem.
        return if (employee.isDesensitization()) {
            1
        } else {
            8
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each holder keeps its own binding, so rows do not depend on the shared viewBinder field
        // after creation.
        viewBinder =
            AddressbookAdapterEmpDetailInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DetailViewHolder(viewBinder, itemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailViewHolder) {
            holder.bindItem(employee)
        }
    }


    private class DetailViewHolder(
        private val viewBinder: AddressbookAdapterEmpDetailInputBinding,
        private val onItemClick: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(viewBinder.root) {

        private fun onItemClicked(view: View) {
            // adapterPosition is read when the click happens, so the callback gets the row's
            // current position.
            onItemClick(adapterPosition)
        }

        fun bindItem(item: Employee) {
            // Switches on adapterPosition, which during binding is the position being bound. For
            // example, position 4 shows the office phone under its string-resource label.
            when (adapterPosition) {
                0 -> {
                    viewBinder.labelView.text = itemView.context.getString(R.string.addressbook_gender)
                    // true maps to the male string and false to the female string.
                    if (item.getGender()) {
                        viewBinder.valueView.text = itemView.context.getString(R.string.male)
                    } else {
                        viewBinder.valueView.text = itemView.context.getString(R.string.female)
                    }
                }
                1 -> {
                    // The three mobile rows take their labels from the employee itself rather than
                    // from string resources.
                    viewBinder.labelView.text = item.getMobileField()
                    viewBinder.valueView.text = item.getMobile()
                }
                2 -> {
                    viewBinder.labelView.text = item.getMobile1Field()
                    viewBinder.valueView.text = item.getMobile1()
                }
                3 -> {
                    viewBinder.labelView.text = item.getMobile2Field()
                    viewBinder.valueView.text = item.getMobile2()
                }
                4 -> {
                    viewBinder.labelView.text = itemView.context.getString(R.string.addressbook_officeTel)
                    viewBinder.valueView.text = item.getOfficeTel()
                }
                5 -> {
                    viewBinder.labelView.text = itemView.context.getString(R.string.addressbook_qq)
                    viewBinder.valueView.text = item.getQq()
                }
                6 -> {
                    viewBinder.labelView.text = itemView.context.getString(R.string.addressbook_weChat)
                    viewBinder.valueView.text = item.getWeChat()
                }
                7 -> {
                    viewBinder.labelView.text = itemView.context.getString(R.string.addressbook_email)
                    viewBinder.valueView.text = item.getEmail()
                }
            }
            // The listener is set again on every bind and points at this holder's onItemClicked.
            itemView.setOnClickListener(this::onItemClicked)
        }
    }
}
