/*
 * Shows one knowledge document's details and lets the user favorite it and vote on it. The
 * document id travels in the fragment arguments from newInstance to onCreate. Once the view
 * exists, onViewCreated wires the buttons and then requests the document, whose response fills the
 * detail rows and sets the favorite and vote buttons. Button state lives in each button's tag (a
 * Boolean for favorite, an Int 0 or 1 for each vote button). The click handlers read that tag to
 * choose the request to send, and it is rewritten only after the server reports success.
 */
package com.valdavo.iofficemx.module.knowledge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.module.knowledge.R
import com.valdavo.iofficemx.module.knowledge.databinding.FragmentKnowledgeInfoBinding
import com.valdavo.iofficemx.module.knowledge.databinding.KnowledgeInfoItemBinding
import com.valdavo.iofficemx.module.knowledge.network.model.DocumentInfo
import com.valdavo.iofficemx.network.model.OperationResult
import app.knowledge.KnowledgeApi
import app.network.AuthAwareObserver

/**
 * 知识文档详情
 */
class DocDetailFragment : BaseFragment() {
    companion object {
        /**
         * 创建实例
         *
         * @return DocDetailFragment
         */
        fun newInstance(
            id: Int,
            searchText: String?,
        ): DocDetailFragment {
            // The search text is stored under the "address" key, and only when it is non-null and
            // non-empty, so an empty string leaves the key absent.
            val args = Bundle()
            args.putInt("docId", id)
            if (!searchText.isNullOrEmpty()) {
                args.putString("address", searchText)
            }

            val fragment = DocDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that arrive after the view
     * is gone find null and skip their UI work.
     */
    var binding: FragmentKnowledgeInfoBinding? = null
    /**
     * Stays -1 when the fragment has no arguments; if arguments exist but lack "docId",
     * Bundle.getInt yields 0 instead.
     */
    var docId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            docId = it.getInt("docId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentKnowledgeInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons are set up before the request so their tags hold defaults (false, 0) that the
        // click handlers can cast even if the user taps before the response arrives.
        initButtons()
        loadDocDetail(docId)
    }

    private fun loadDocDetail(docId: Int) {
        // 知识文档详情
        KnowledgeApi.getDocumentInfo(context, docId)
            .subscribe(object : AuthAwareObserver<DocumentInfo>(context) {
                // Fills the detail rows first, then overwrites the default button tags and icons
                // with the server's favorite flag and vote value.
                override fun onNext(docInfo: DocumentInfo) {
                    super.onNext(docInfo)
                    docInfo.applyDocInfo()
                    docInfo.isFavorite.applyFavorite()
                    docInfo.agree.applyAgree()
                }
            });
    }

    private fun DocumentInfo.applyDocInfo() {
        // The response can land after onDestroyView; without a binding there is no view to add
        // rows to.
        if (binding == null) return
        val valueLayout = LinearLayout(requireContext())
        valueLayout.orientation = LinearLayout.VERTICAL

        // Each field gets one inflated row with a title, a multi-line value and a middle divider;
        // the last row (note) swaps the middle divider for the closing one.
        val nameBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        nameBinding.titleTextView.text = "文档名称"
        nameBinding.valueTextView.setSingleLine(false)
        nameBinding.valueTextView.text = docName
        nameBinding.middleLine.visibility = View.VISIBLE
        nameBinding.lastLine.visibility = View.GONE
        valueLayout.addView(nameBinding.root)

        val positionBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        positionBinding.titleTextView.text = "位置"
        positionBinding.valueTextView.setSingleLine(false)
        positionBinding.valueTextView.text = path
        positionBinding.middleLine.visibility = View.VISIBLE
        positionBinding.lastLine.visibility = View.GONE
        valueLayout.addView(positionBinding.root)

        val levelBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        levelBinding.titleTextView.text = "级别"
        levelBinding.valueTextView.setSingleLine(false)
        levelBinding.valueTextView.text = rank
        levelBinding.middleLine.visibility = View.VISIBLE
        levelBinding.lastLine.visibility = View.GONE
        valueLayout.addView(levelBinding.root)

        val keyBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        keyBinding.titleTextView.text = "关键字"
        keyBinding.valueTextView.setSingleLine(false)
        keyBinding.valueTextView.text = keyword
        keyBinding.middleLine.visibility = View.VISIBLE
        keyBinding.lastLine.visibility = View.GONE
        valueLayout.addView(keyBinding.root)

        val authorBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        authorBinding.titleTextView.text = "作者"
        authorBinding.valueTextView.setSingleLine(false)
        authorBinding.valueTextView.text = author
        authorBinding.middleLine.visibility = View.VISIBLE
        authorBinding.lastLine.visibility = View.GONE
        valueLayout.addView(authorBinding.root)

        val summitManBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        summitManBinding.titleTextView.text = "提交人"
        summitManBinding.valueTextView.setSingleLine(false)
        summitManBinding.valueTextView.text = summitMan
        summitManBinding.middleLine.visibility = View.VISIBLE
        summitManBinding.lastLine.visibility = View.GONE
        valueLayout.addView(summitManBinding.root)

        val originBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        originBinding.titleTextView.text = "文档来源"
        originBinding.valueTextView.setSingleLine(false)
        originBinding.valueTextView.text = origin
        originBinding.middleLine.visibility = View.VISIBLE
        originBinding.lastLine.visibility = View.GONE
        valueLayout.addView(originBinding.root)

        val noteBinding = KnowledgeInfoItemBinding.inflate(layoutInflater)
        noteBinding.titleTextView.text = "备注"
        noteBinding.valueTextView.setSingleLine(false)
        noteBinding.valueTextView.text = note
        noteBinding.middleLine.visibility = View.GONE
        noteBinding.lastLine.visibility = View.VISIBLE
        valueLayout.addView(noteBinding.root)

        // The whole column of rows becomes the ScrollView's content; the ScrollView is looked up
        // by id in the fragment's view rather than through the binding.
        val scrollView: ScrollView = requireView().findViewById<ScrollView>(R.id.scrollView)
        scrollView.addView(valueLayout)
    }

    private fun initButtons() {
        // Favorite starts as not favorited; the tag must stay a Boolean because the click handler
        // casts it with as Boolean.
        binding?.btnFavorite?.tag = false
        binding?.btnFavorite?.setOnClickListener {
            // 按钮标签取反得到新的收藏状态
            val isFavorite = !(binding?.btnFavorite?.tag as Boolean)

            // 设置收藏
            KnowledgeApi.setFavorite(context, docId, isFavorite)
                .subscribe(object : AuthAwareObserver<OperationResult>(context) {
                    // The button changes only on status 1; on any other status the tag keeps its
                    // old value and the server message is toasted, so the next tap sends the same
                    // toggle again.
                    override fun onNext(operationResult: OperationResult) {
                        super.onNext(operationResult)
                        if (operationResult.status == 1) {
                            isFavorite.applyFavorite()
                        } else {
                            showShortToast(operationResult.message)
                        }
                    }
                })
        }

        // A tag of 1 means this vote is active. Tapping an active up-vote sends 0 to withdraw it;
        // otherwise it sends 1, so for example tag 0 after a down-vote still sends 1 and switches
        // the vote.
        binding?.btnGood?.tag = 0
        binding?.btnGood?.setOnClickListener {
            val agree = requireView().findViewById<ImageButton>(R.id.btnGood).tag as Int
            if (agree == 1) {
                submitVote(0)
            } else {
                submitVote(1)
            }
        }

        binding?.btnBad?.tag = 0
        // Mirror of the up-vote button: tag 1 sends 0 to withdraw the down-vote, anything else
        // sends -1.
        binding?.btnBad?.setOnClickListener {
            val agree = binding?.btnBad?.tag as Int
            if (agree == 1) {
                submitVote(0)
            } else {
                submitVote(-1)
            }
        }
    }

    /**
     * 响应点击投票
     */
    private fun submitVote(agree: Int) {
        // 提交投票
        KnowledgeApi.recommendDocs(context, docId, agree)
            .subscribe(object : AuthAwareObserver<OperationResult>(context) {
                // On success the submitted value, not a value read from the response, drives both
                // vote buttons through applyAgree; a failed vote leaves both tags and icons as
                // they were.
                override fun onNext(operationResult: OperationResult) {
                    super.onNext(operationResult)
                    if (operationResult.status == 1) {
                        agree.applyAgree()
                    } else {
                        showShortToast(operationResult.message)
                    }
                }
            })
    }

    /**
     * 设置是否收藏
     *
     * @receiver 是否已收藏
     */
    private fun Boolean.applyFavorite() {
        // Tag and icon are set together so the next favorite click negates the state that is
        // shown.
        binding?.btnFavorite?.tag = this
        binding?.btnFavorite?.setImageResource(if (this) R.mipmap.ic_favorite else R.mipmap.ic_unfavorite)
    }

    /**
     * 设置顶踩
     *
     * @receiver -1 踩，0 无，1 顶
     */
    private fun Int.applyAgree() {
        // Each branch sets both buttons, keeping at most one tag at 1; for example -1 turns good
        // off (tag 0) and bad on (tag 1). A value outside -1..1 matches no branch and leaves both
        // buttons unchanged.
        when (this) {
            -1 -> {
                binding?.btnGood?.tag = 0
                binding?.btnGood?.setImageResource(R.mipmap.ic_good_off)
                binding?.btnBad?.tag = 1
                binding?.btnBad?.setImageResource(R.mipmap.ic_bad_on)
            }

            0 -> {
                binding?.btnGood?.tag = 0
                binding?.btnGood?.setImageResource(R.mipmap.ic_good_off)
                binding?.btnBad?.tag = 0
                binding?.btnBad?.setImageResource(R.mipmap.ic_bad_off)
            }

            1 -> {
                binding?.btnGood?.tag = 1
                binding?.btnGood?.setImageResource(R.mipmap.ic_good_on)
                binding?.btnBad?.tag = 0
                binding?.btnBad?.setImageResource(R.mipmap.ic_bad_off)
            }
        }
    }
}
