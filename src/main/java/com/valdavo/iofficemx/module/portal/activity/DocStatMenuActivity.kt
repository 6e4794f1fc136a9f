/*
 * Fills containerLayout with seven DocStatMenuItemView entries for page numbers 1 to 7, the same
 * range DocStatActivity maps to fragments. onCreate inflates the binding, applies an optional
 * title from the launching Intent, and then calls initData. The start helper puts no extras, so
 * through it the title stays empty and the default title is kept.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.portal.databinding.PortalActivityDocStatMenuBinding
import com.valdavo.iofficemx.module.portal.widget.DocStatMenuItemView

class DocStatMenuActivity : BaseActivity() {
    private lateinit var binding:PortalActivityDocStatMenuBinding
    /**
     * Lazy, so it is read on first use in onCreate; a missing extra becomes an empty string, which
     * onCreate treats as keeping the default title.
     */
    private val title by lazy { intent.getStringExtra("title") ?: "" }
    companion object{
        fun start(context:Context){
            context.startActivity(Intent(context,DocStatMenuActivity::class.java))
        }
    }

    fun createMenuItem(statPage:Int):DocStatMenuItemView{
        val density = resources.displayMetrics.density
        val view = DocStatMenuItemView(this)
        view.addStatPage(statPage)
        // Bottom gap of 8 dp converted to pixels, for example 8 × 2.625 = 21 px; toInt truncates
        // fractions. The left, top and right padding are set to 0.
        view.setPadding(0,0,0,(8 * density).toInt())
        return view
    }

    /**
     * Needs binding to be set first. Calling it again appends another seven items, because addView
     * does not clear the container.
     */
    fun initData(){
        binding.containerLayout.addView(createMenuItem(1))
        binding.containerLayout.addView(createMenuItem(2))
        binding.containerLayout.addView(createMenuItem(3))
        binding.containerLayout.addView(createMenuItem(4))
        binding.containerLayout.addView(createMenuItem(5))
        binding.containerLayout.addView(createMenuItem(6))
        binding.containerLayout.addView(createMenuItem(7))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PortalActivityDocStatMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if(title.isNotEmpty()){
            setTitle(title)
        }
        initData()
    }
}
