/*
 * Shows the field breakdown of one WageV3Output passed in through the intent. start stores the
 * output under EXTRA_INTENT, and the lazy output property reads it back when initView first
 * touches it. Its outputFieldList then feeds a WageV3Adapter in a divided vertical list.
 */
package com.valdavo.iofficemx.module.wage.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.module.wage.databinding.WageActivityFieldV3Binding
import dagger.hilt.android.AndroidEntryPoint
import app.util.UiUtils.createDivider

@AndroidEntryPoint
class WageV3FieldActivity : Hilt_WageV3FieldActivity() {

    /**
     * Read on first access. It throws if the extra is missing or is not a WageV3Output, for
     * example when the activity is started without start().
     */
    private val output: WageV3Output by lazy {
        intent.getSerializableExtra(EXTRA_INTENT) as WageV3Output
    }

    private lateinit var binding: WageActivityFieldV3Binding

    private lateinit var adapter: WageV3Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WageActivityFieldV3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle("薪资明细")

        initView()
    }

    fun initView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(createDivider(this))
        adapter = WageV3Adapter(output.outputFieldList)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * start writes under this key and the lazy output property reads it, so both must use it.
         */
        private const val EXTRA_INTENT = "body"

        fun start(context: Context, output: WageV3Output) {
            val intent = Intent(context, WageV3FieldActivity::class.java)
            intent.putExtra(EXTRA_INTENT, output)
            context.startActivity(intent)
        }
    }
}
