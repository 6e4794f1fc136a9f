package com.valdavo.iofficemx.module.task_manage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyTabPagerAdapter(private val list: ArrayList<Fragment>, fm: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fm, lifecycle) {
    private var lifecycle: Lifecycle? = null
    init {
        this.lifecycle = lifecycle
    }

    /**
     * The same instance held in list is returned, with the arguments set on it earlier.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = list[position]
        return fragment
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
