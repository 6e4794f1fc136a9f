/*
 * Supplies the survey pager with two SurveyListFragment pages, created once with second arguments
 * 0 and 1, and returns them by position.
 */
package com.valdavo.iofficemx.survey.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class Adapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    private val fragments = ArrayList<Fragment>().apply {
        add(SurveyListFragment.newInstance(true, 0))
        add(SurveyListFragment.newInstance(true, 1))
    }

    override fun getCount(): Int = fragments.size

    /**
     * A position outside 0..1 throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

}
