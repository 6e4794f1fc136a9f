/*
 * Lists a channel child's article links and routes each tapped link to the matching screen. The
 * child arrives through newInstance's "data" argument. Before the list is bound, every item is
 * stamped with the user's semantic time format setting, which is read once through the injected
 * repositories. A tap clears the item's new flag, then tries the knowledge-folder patterns, then
 * video, then report, and finally the web view, stopping at the first match.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
import com.alibaba.android.arouter.launcher.ARouter

class PortCategoryLinkFragment : Hilt_PortCategoryLinkFragment() {
    private var children: ChannelMenuBean.Children? = null

    companion object {
        fun newInstance(data: ChannelMenuBean.Children): PortCategoryLinkFragment {
            val fragment = PortCategoryLinkFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Evaluated on first read in onCreateView, then cached for the fragment's life. A missing or
     * empty setting counts as enabled; any other value is enabled only when it is exactly "true",
     * so "TRUE" gives false.
     */
    private val semanticTimeFormatLazy = lazy {
        val userName = loginInfoRepository.approver.userName
        val contextName = "MoaSetting"
        val keyName = "SemanticTimeFormat"
        val data = settingRepository.getSetting(userName, contextName, keyName)
        val value = data?.value ?: ""
        if (value.isEmpty()) {
            true
        } else {
            value == "true"
        }
    }

    private val isEnableSemanticTimeFormat: Boolean
        get() = semanticTimeFormatLazy.value

    /**
     * Returns true when the path named a knowledge folder and navigation was started, which tells
     * the caller to stop routing. find matches anywhere in the path, and the public pattern is
     * tried before the personal one.
     */
    private fun handleKnowledgeLink(path: String, title: String?): Boolean {
        // /home/knowledge/public/{id}
        val publicRegex = """/home/knowledge/public/(\d+)""".toRegex()
        val publicMatch = publicRegex.find(path)
        val publicId = publicMatch?.groupValues?.get(1)
        if (!publicId.isNullOrEmpty()) {
            // For "/home/knowledge/public/42" this opens folder 42 with docType -1; a digit run
            // too long for an Int becomes folder 0.
            ARouter.getInstance()
                .build("/knowledge/index")
                .withInt("folderDocId", publicId.toIntOrNull() ?: 0)
                .withInt("docType", -1)
                .withString("folderDocName", title)
                .navigation()
            return true
        }

        // /home/knowledge/personal/{id}
        val personalRegex = """/home/knowledge/personal/(\d+)""".toRegex()
        val personalMatch = personalRegex.find(path)
        val personalId = personalMatch?.groupValues?.get(1)
        if (!personalId.isNullOrEmpty()) {
            // Personal folders use docType -2 and otherwise follow the same route as public ones.
            ARouter.getInstance()
                .build("/knowledge/index")
                .withInt("folderDocId", personalId.toIntOrNull() ?: 0)
                .withInt("docType", -2)
                .withString("folderDocName", title)
                .navigation()
            return true
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            children = it.getParcelable("data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflater.inflate(R.layout.portal_fragment_link_view, container, false)
        val recyclerView = binding.findViewById<RecyclerView>(R.id.recyclerView)
        val list = children?.datas ?: mutableListOf()
        // The flag is written into the item objects that the adapter binds, so it must be set
        // before the adapter is created.
        list.forEach {
            it.enableSemanticTimeFormat = isEnableSemanticTimeFormat
        }
        val adapter = ListAdapter(
            requireActivity(),
            list,
            R.layout.portal_section_portlet_article_v3,
            BR.itemModel
        )
        recyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            if (list[position].isNew) {
                list[position].isNew = false
                adapter.notifyItemChanged(position)
            }
            // A null path becomes empty and, matching no other case, is sent to the web route.
            val target = list[position].path ?: ""
            if (handleKnowledgeLink(path = target, title = list[position].title)) {
                return@setOnItemClickListener
            }
            when {
                // The video check comes before the report prefix, so a linkChannel path ending in
                // mp4 opens the player.
                target.endsWith("mp4") -> {
                    ARouter.getInstance()
                        .build("/widget_video/video")
                        .withString("url", target)
                        .navigation()
                }
                target.startsWith("/sub/portal/linkChannel") -> {
                    // the report id is the sixth path segment
                    val value = target.split("/")
                    // The leading slash yields an empty first element:
                    // "/sub/portal/linkChannel/a/17" splits into 6 parts with "17" at index 5.
                    // Other lengths, or a non-numeric id, leave the tap with no navigation.
                    if (value.size == 6) {
                        val id = value[5].toIntOrNull() ?: return@setOnItemClickListener
                        ARouter.getInstance().build("/report/detail")
                            .withInt("id", id)
                            .navigation()
                    }

                }
                else -> {
                    ARouter.getInstance()
                        .build("/widget/web")
                        .withString("url", target)
                        .navigation()
                }
            }
        }

        return binding
    }
}
