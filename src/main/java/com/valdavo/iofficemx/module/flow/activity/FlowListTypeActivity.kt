/*
 * Shows a flow list whose type, filter mode and optional catalog id come from a JSON filter string
 * passed as an extra, and provides a search screen driven by the same string. The activity parses
 * the JSON and places a FlowListTypeFragment built with the search flag false into its content
 * layout. Its search menu item forwards the unchanged string to the nested SearchActivity, which
 * parses it again and gives its base class the same kind of fragment with the flag true. With a
 * null or empty string, neither screen creates a fragment.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.gson.Gson
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.databinding.FlowActivityListTypeBinding
import com.valdavo.iofficemx.module.flow.fragment.FlowListTypeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FlowListTypeActivity : Hilt_FlowListTypeActivity() {
    private val titleLazy = lazy {
        intent.getStringExtra("title")
    }

    /**
     * Shadows the activity's own title property and is read from the title extra, so it may be
     * null.
     */
    private val title by titleLazy
    private val jsonStrLazy = lazy {
        intent.getStringExtra("filterString")
    }
    private val jsonStr by jsonStrLazy

    lateinit var viewBinding: FlowActivityListTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = FlowActivityListTypeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        this.setTitle(this.title)

        if (!jsonStr.isNullOrEmpty()) {
            // Gson maps the JSON object onto a generic Map, so type and filterMode must be present
            // as JSON strings or the casts below throw; for example {"type":"a","filterMode":"b"}
            // yields catalogId "".
            val map = Gson().fromJson(jsonStr, Map::class.java)

            val listType = map.get("type") as String
            val filterMode = map.get("filterMode") as String
            // A missing key and an explicit null both fall back to an empty catalog id.
            val catalogId = if (map.containsKey("catalogId") && map["catalogId"] != null) {
                map.get("catalogId") as String
            } else {
                ""
            }
            val fragment = FlowListTypeFragment.newInstance(listType, filterMode, false, catalogId)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(viewBinding.contentLayout.id, fragment).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, R.id.action_search, 0, getString(R.string.search))?.setIcon(
            R.drawable.ic_svg_action_menu_search_white_20dp
        )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            SearchActivity.launch(this, jsonStr)
            // Returning false lets normal menu handling continue after the search screen is
            // started.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    class SearchActivity : SearchBaseActivity() {
        companion object {
            fun launch(context: Context, filterString: String?, type: Int = 0, catalogId: String = "") {
                val intent = Intent(context, SearchActivity::class.java)
                intent.putExtra("filterString", filterString)
                intent.putExtra("catalogId", catalogId)
                intent.putExtra("type", type)
                context.startActivity(intent)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val filterString = intent.getStringExtra("filterString")
            if (!filterString.isNullOrEmpty()) {
                val map = Gson().fromJson(filterString, Map::class.java)

                val listType = map.get("type") as String
                val filterMode = map.get("filterMode") as String
                // A filter without a catalog id searches across all catalogs
                val catalogId = map.get("catalogId") as String? ?: ""
                init(FlowListTypeFragment.newInstance(listType, filterMode, true, catalogId), "FlowListType")
            }
        }
    }
}
