package com.valdavo.iofficemx.module.setting.activity

import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.FileIntentUtils
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.setting.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 关于
 */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_about)
        setContentView(R.layout.activity_setting_about)

        // Must follow setContentView, since initViews looks up views in the inflated layout.
        initViews()
    }

    private fun initViews() {
        val version = FileIntentUtils.getVersionName(this)

        findViewById<TextView>(R.id.tvAppVersion).text = version

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        val sectionItems = ArrayList<String>()
        sectionItems.add(getString(R.string.setting_version_information))
        sectionItems.add(getString(R.string.setting_copyright_information))

        val adapter = SimpleDataBindingAdapter(sectionItems, R.layout.setting_about_section_item, BR.item)
        adapter.setOnItemClickListener { view, pos ->
            when (pos) {
                0 -> {
                    startActivity(VersionListActivity::class.java)
                }
                1 -> {
                    startActivity(CopyrightInfoActivity::class.java)
                }
                else -> {
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The privacy label is wrapped in 《 》 and underlined through HTML so it reads as a link.
        var privacy = "《${getString(R.string.setting_version_privacy)}》"
        findViewById<TextView>(R.id.tvPrivacy).text = Html.fromHtml("<u>$privacy</u>")
        val url = "http://www.vendor.example/newsinfo/1849980.html"
        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener {
            // Navigates through ARouter to the web route, passing the page address as the "url"
            // extra.
            ARouter.getInstance().build("/widget/web")
                    .withString("url", url)
                    .navigation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_about, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the license item is handled here; every item still goes on to the superclass.
        if (item.itemId == R.id.action_license_information) {
            startActivity(LicenseInfoActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }
}
