/*
 * Lets the user tick participant categories from a list passed in the intent and returns that list
 * with the updated flags. dataList is read lazily from KEY_INTENT_DATA and handed to
 * PartTypeAdapter, which flips isChecked on the same objects when a row is clicked. The confirm
 * menu item puts the list back under the same key with RESULT_OK and finishes.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.MtPartTypeBean
import java.io.Serializable

class MtSelectPartTypeActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView

    /**
     * A missing extra or a value that is not a list throws inside the try, so the screen then
     * shows an empty list.
     */
    val dataList: MutableList<MtPartTypeBean> by lazy {
        try {
            (intent.getSerializableExtra(KEY_INTENT_DATA) as MutableList<MtPartTypeBean>)!!
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerView = RecyclerView(this)
        setContentView(recyclerView)
        title = "与会人员分类"

        //设置间割线
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The adapter holds the same list instance as dataList, so toggles made in rows are what
        // the confirm action returns.
        recyclerView.adapter = PartTypeAdapter(dataList)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 2304 ties this menu entry to the check in onOptionsItemSelected.
        menu?.add(Menu.NONE, 2304, Menu.NONE, "确定")
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2304) {
            val intent = Intent()
            // Returns the whole list, checked and unchecked entries alike, under the key used for
            // input.
            intent.putExtra(KEY_INTENT_DATA, dataList as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    class PartTypeAdapter(private val items: MutableList<MtPartTypeBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = this.items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.section_meeting_part_type_item, parent, false)
            return PartTypeViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = this.items[position]
            // A null flag becomes false before binding, so the !! in onItemToggled meets no null
            // for a bound item.
            item.isChecked = item.isChecked ?: false

            val viewHolder = holder as PartTypeViewHolder
            viewHolder.setName(item.name)
            viewHolder.setChecked(item.isChecked == true)

            // The listener is replaced on each bind and captures the item at that position, so a
            // recycled row toggles the item it currently shows.
            viewHolder.itemView.setOnClickListener { view ->
                onItemToggled(item, viewHolder, view)
            }
        }

        private fun onItemToggled(item: MtPartTypeBean, viewHolder: PartTypeViewHolder, view: View) {
            // Example: false becomes true and the checkbox is ticked directly, without notifying
            // the adapter.
            item.isChecked = !item.isChecked!!
            viewHolder.setChecked(item.isChecked == true)
        }

        class PartTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun setName(name: String?) {
                // A null name is shown as empty text.
                itemView.findViewById<TextView>(R.id.tvName).text = name ?: ""
            }

            fun setChecked(checked: Boolean) {
                itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = checked
            }
        }
    }

    companion object {
        const val KEY_INTENT_DATA = "keyIntentData"
        const val REQUEST_CODE = 86445
    }
}
