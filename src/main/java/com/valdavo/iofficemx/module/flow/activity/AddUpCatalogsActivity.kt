/*
 * Shows two tabbed fragments, a search action and a floating menu that starts an image-selection
 * flow. onCreate builds the fragment list and tab bar, then sets up the floating menu. Each page
 * change invalidates the options menu, so onPrepareOptionsMenu shows search only on the second
 * tab. The floating button launches MultiImageSelectorActivity with request code 1.
 * onActivityResult passes the returned string list to ReimburseAddUpActivity only for that code
 * with RESULT_OK.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.fragment.AddUpCatalogFragment
import com.valdavo.iofficemx.module.flow.fragment.FrequentlyTemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import com.valdavo.gallery.library.MultiImageSelectorActivity
import setting.SettingRepository

@AndroidEntryPoint
class AddUpCatalogsActivity : Hilt_AddUpCatalogsActivity() {

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    override fun getLayoutResId(): Int = R.layout.activity_add_up_catalogs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.flow_add_up)
        // Tab titles pair with fragments by index, so index 0 is FrequentlyTemplateFragment and
        // index 1 is AddUpCatalogFragment.
        val titles = intArrayOf(R.string.flow_add_up_tab_commonly, R.string.flow_add_up_tab_template)
        // The inherited fragments list is filled before initTabBar receives it together with
        // titles.
        fragments = arrayListOf()
        fragments.add(FrequentlyTemplateFragment())
        fragments.add(AddUpCatalogFragment())
        initTabBar(fragments, titles)
        setupFloatingMenu()
    }

    override fun onPageChange(position: Int) {
        // Forces onPrepareOptionsMenu to run again, so the search item's visibility follows the
        // current tab.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_search, 0, getString(R.string.search)).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // currentIndex 1 is AddUpCatalogFragment, so search is shown only on that tab and hidden
        // on the first.
        menu.findItem(R.id.action_search)?.isVisible = currentIndex == 1
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            SearchCatalogActivity.start(this)
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true only when the user's MoaModelSwitch/FnaBudget setting value is exactly "true";
     * a missing setting, a null value or an empty string all give false.
     */
    fun isCatalogSwitchEnabled(): Boolean {
        val approver = loginInfoRepository.approver
        val userId = approver.userName
        return settingRepository.getSetting(userId, "MoaModelSwitch", "FnaBudget")?.value?.let {
            if (TextUtils.isEmpty(it)) false else "true" == it
        } ?: false
    }

    fun setupFloatingMenu() {
        val menu = findViewById<FloatingActionMenu>(R.id.menu)
        menu.setClosedOnTouchOutside(true)

        // The menu is hidden rather than skipped, so the click listener below is still attached.
        if (!isCatalogSwitchEnabled()) {
            menu.visibility = View.GONE
        }

        val reimAddUp = findViewById<FloatingActionButton>(R.id.reimAddUp)
        reimAddUp.setOnClickListener {
            menu.close(true)
            // Request code 1 here is the only code onActivityResult acts on.
            startActivityForResult(Intent(this, MultiImageSelectorActivity::class.java)
                .putExtra("select_count_mode", 1), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 1) {
            // With a null Intent nothing is started; the selection list itself may still be null
            // and is passed on as it is.
            data?.apply {
                val selectResult = getStringArrayListExtra("select_result")
                ReimburseAddUpActivity.start(this@AddUpCatalogsActivity, selectResult)
            }
        }
    }

    companion object
}
