/*
 * Shows a bottom dialog whose pager has two pages that the user cannot swipe between: page 0 lists
 * transition nodes to pick from, and page 1 collects a typed or handwritten remark. Forwarding
 * (FlowMan) uses the constructor that takes nodes, while other action types start directly on page
 * 1. Choosing a node in onItemClick stores selectedNode and moves to page 1. RemarkFragment then
 * calls back through RemarkListener to go back, close, report typing or submit. onSubmit checks
 * the inputs, passes remark, node and handwriting to the FlowActionListener, and dismisses the
 * dialog. onViewCreated must build the fragments before binding clicks and setting up the pager,
 * because both steps index into that list.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.flow.api.FlowApi
import app.jsbridge.FlowActionListener
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder
import com.valdavo.iofficemx.common.dialog.SelectListener
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.ActionRight
import com.valdavo.iofficemx.module.flow.bean.ActionType
import com.valdavo.iofficemx.module.flow.bean.TransitionNode
import com.valdavo.iofficemx.module.flow.widget.AutoFixHeightViewPager
import com.valdavo.iofficemx.network.model.BaseResponseModel
import dagger.hilt.android.AndroidEntryPoint
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import app.network.ProgressObserver
import app.util.UiUtils

/**
 * 流程底部弹窗
 */
@AndroidEntryPoint
class ProcessDialogFragment(
    private val actionType: ActionType,
    remark: String,
    private var listener: FlowActionListener,
    private val tokenName: String,
    private val handwritingEnabled: Boolean,
    private val needApproveComment: Boolean
) : DialogFragment(), OnItemClickListener, RemarkFragment.RemarkListener {

    /**
     * Every assignment, including the one in init, is forwarded to the listener, so the caller
     * hears about the starting remark during construction.
     */
    var remark = ""
        set(value) {
            field = value
            listener.onRemarkTextChanged(value)
        }

    /**
     * Stays null until a node is tapped, or until setupPager picks the only node; onSubmit refuses
     * to submit a FlowMan action while it is null.
     */
    private var selectedNode: TransitionNode? = null
    /**
     * After createFragments, index 0 holds the TransitionNodeFragment and index 1 the
     * RemarkFragment; STEP1 and STEP2 index into this list.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Stays empty when the primary constructor is used, so node-list code only does useful work
     * for FlowMan dialogs.
     */
    private var nodes: ArrayList<TransitionNode> = ArrayList()
    /**
     * When true, onItemClick copies the chosen node's description into the remark page.
     */
    private var fillComment = false

    init {
        this.remark = remark
    }

    /**
     * The fragment manager recreates a shown dialog through this constructor after a rotation or a
     * process restore; its nodes and listener are gone then, so onCreate closes it.
     */
    constructor() : this(ActionType.FlowMan, "", object : FlowActionListener {
        // These callbacks do nothing, so an instance rebuilt this way cannot submit anything
        // before onCreate dismisses it.
        override fun onRemarkTextChanged(remark: String) {}
        override fun onSubmitNodeAndRemark(remark: String, node: TransitionNode, handwriting: String) {}
        override fun onSubmitRemark(remark: String, actionType: ActionType, handwriting: String) {}
    }, "", false, false)

    /**
     * actionType is fixed to FlowMan here. nodes and fillComment are set after the primary
     * constructor and its init block have run, which is safe because init only reads remark.
     */
    constructor(
        nodes: ArrayList<TransitionNode>,
        remark: String,
        listener: FlowActionListener,
        tokenName: String,
        handwritingEnabled: Boolean,
        actionRight: ActionRight
    ) : this(
        ActionType.FlowMan,
        remark,
        listener,
        tokenName,
        handwritingEnabled,
        actionRight.needApproveComment
    ) {
        this.nodes = nodes
        this.fillComment = actionRight.isFillComment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages are not restored either: they were made with this dialog's pager and nodes.
        super.onCreate(null)
        // A non-null state means the instance was rebuilt through the no-argument constructor, so
        // it closes immediately.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Removing the title must happen before the dialog's content is set, and DialogFragment
        // sets that content after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_flow_process, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the title and the approval button for page 0 first; setupPager changes them again
        // when it starts on page 1.
        updateNavigationTitle(STEP1)

        createFragments()
        bindClickListeners()
        setupPager()
    }

    override fun onRemarkTextChanged(text: String) {
        // Goes through the property setter so each edit reaches the FlowActionListener.
        remark = text
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so these window settings replace the
        // defaults each time the dialog starts.
        applyWindowLayout()
    }

    /**
     * Picks the starting page. FlowMan with exactly one node skips the list and preselects
     * nodes[0]; FlowMan with zero or several nodes starts on the list; other actions start on the
     * remark page. On API 26 and later the height fix waits for the first global layout, and the
     * listener removes itself so it runs only once.
     */
    private fun setupPager() {
        val pager = requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager)
        // Swiping is off, so the page changes only through onItemClick, resetPage and this setup
        // code.
        pager.scrollable = false
        pager.adapter = PageAdapter(childFragmentManager, fragments)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Resizes the pager to fit the page being shown. The dialog can only be cancelled by
            // back or an outside tap on the node list. The handwriting button is refreshed for the
            // new page.
            override fun onPageSelected(position: Int) {
                pager.fixHeightForPosition(position)
                isCancelable = pager.currentItem == STEP1
                updateHandwritingVisibility(position)
            }
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The variable is declared before the lambdas are created so each lambda can pass
            // itself to removeOnGlobalLayoutListener.
            var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
            if (actionType == ActionType.FlowMan) {
                if (nodes.size == 1) {
                    pager.currentItem = STEP2
                    selectedNode = nodes[0]
                    updateNavigationTitle(STEP2)
                    listener = ViewTreeObserver.OnGlobalLayoutListener {
                        pager.fixHeightForPosition(STEP2)
                        pager.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                } else {
                    pager.currentItem = STEP1
                    listener = ViewTreeObserver.OnGlobalLayoutListener {
                        pager.fixHeightForPosition(STEP1)
                        pager.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }
            } else {
                pager.currentItem = STEP2
                updateNavigationTitle(STEP2)
                listener = ViewTreeObserver.OnGlobalLayoutListener {
                    pager.fixHeightForPosition(STEP2)
                    pager.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            pager.viewTreeObserver.addOnGlobalLayoutListener(listener)
        } else {
            // Below API 26, only the non-FlowMan branch fixes the height, and it does so right
            // away rather than after layout.
            if (actionType == ActionType.FlowMan) {
                if (nodes.size == 1) {
                    pager.currentItem = STEP2
                    selectedNode = nodes[0]
                    updateNavigationTitle(STEP2)
                } else {
                    pager.currentItem = STEP1
                }
            } else {
                pager.currentItem = STEP2
                updateNavigationTitle(STEP2)
                pager.fixHeightForPosition(STEP2)
            }
        }

        // Applies the same rule as onPageSelected to the starting page: the dialog is cancelable
        // only when page 0 is showing.
        isCancelable = requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager).currentItem == 0
    }

    /**
     * The title depends only on actionType; other action types keep the layout's text. position
     * only decides whether the approval button is shown. For example, FlowMan or RollBack on page
     * 0 hide it, while Reject, SignMan and Abort show it on either page.
     */
    private fun updateNavigationTitle(position: Int) {
        when (actionType) {
            ActionType.FlowMan -> {
                requireView().findViewById<TextView>(R.id.tvNavigation).text =
                    "当前环节：" + tokenName
            }
            ActionType.SignMan -> {
                requireView().findViewById<TextView>(R.id.tvNavigation).setText(R.string.flow_signMan)
            }
            ActionType.Reject -> {
                requireView().findViewById<TextView>(R.id.tvNavigation).setText(R.string.flow_reject)
            }
            ActionType.RollBack -> {
                requireView().findViewById<TextView>(R.id.tvNavigation).setText(R.string.flow_rollBack)
            }
            ActionType.Abort -> {
                requireView().findViewById<TextView>(R.id.tvNavigation).setText(R.string.flow_action_right_abort)
            }
            else -> {}
        }

        if (position == STEP2 || actionType == ActionType.Reject || actionType == ActionType.SignMan || actionType == ActionType.Abort) {
            requireView().findViewById<View>(R.id.ivApproval).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.ivApproval).visibility = View.GONE
        }

    }

    private fun bindClickListeners() {
        // Fetches instruction names and hands them to InstructionsObserver, which opens a
        // selection list when the response arrives.
        requireView().findViewById<View>(R.id.ivApproval).setOnClickListener {
            context?.let {
                FlowApi.fetchFlowNames(it).subscribe(InstructionsObserver(it, this))
            }
        }
        requireView().findViewById<View>(R.id.ivClean).setOnClickListener {
            // Index 1 is the remark page, the only page that owns a signature pad.
            val remarkFragment = fragments.get(1) as? RemarkFragment
            remarkFragment?.signaturePad?.clear()
        }
        // Switches the remark page between text and signature mode. In signature mode the approval
        // button is replaced by the clean button, and the reverse happens when switching back.
        requireView().findViewById<View>(R.id.ivHandwriting).setOnClickListener {
            if (fragments.size >= 2) {
                val remarkFragment = fragments[STEP2] as? RemarkFragment
                if (remarkFragment != null) {
                    remarkFragment.toggleSignatureMode()
                    val isSignatureMode = remarkFragment.signatureMode
                    if (isSignatureMode) {
                        requireView().findViewById<RoundTextView>(R.id.ivApproval).visibility = View.GONE
                        requireView().findViewById<RoundTextView>(R.id.ivClean).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<RoundTextView>(R.id.ivApproval).visibility = View.VISIBLE
                        requireView().findViewById<RoundTextView>(R.id.ivClean).visibility = View.GONE
                    }
                }
            }
        }

        // Initial update to ensure correct state
        updateHandwritingVisibility(0)
    }

    /**
     * position indexes fragments directly, so it must be 0 or 1. The button only appears on the
     * RemarkFragment page when handwriting is enabled; otherwise both the handwriting and clean
     * buttons are hidden.
     */
    private fun updateHandwritingVisibility(position: Int) {
        val currentFragment = fragments[position]
        val isHandwritingAvailable = currentFragment is RemarkFragment
        
        if (handwritingEnabled && isHandwritingAvailable) {
            requireView().findViewById<ImageView>(R.id.ivHandwriting).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivHandwriting).visibility = View.GONE
            requireView().findViewById<RoundTextView>(R.id.ivClean).visibility = View.GONE
        }
        
        // 退回节点选择界面也要显示退回标识
        if (actionType == ActionType.Reject) {
            requireView().findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
        }
    }

    private fun applyWindowLayout() {
        // Returns silently when the dialog has no window yet.
        val window = dialog?.window ?: return
        val attributes = window.attributes
    
        // Position the dialog at the bottom
        attributes.gravity = Gravity.BOTTOM
        attributes.y = 0 // offset from the bottom
        // Full width with wrapped height lets the pager's adjusted height set how tall the dialog
        // is.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun createFragments() {
        // Both pages receive the pager and this dialog, the second as their callback.
        val nodesFragment = TransitionNodeFragment(
            requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager),
            nodes,
            this@ProcessDialogFragment
        )
        fragments.add(nodesFragment)

        val remarkFragment = RemarkFragment(
            actionType,
            requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager),
            this@ProcessDialogFragment,
            nodes.size > 1,
            remark
        )
        fragments.add(remarkFragment)
    }

    private fun resetPage() {
        updateNavigationTitle(STEP1)
        val pager = requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager)
        pager.currentItem = STEP1
    }

    /**
     * Hides the keyboard, returns to the node list, and leaves signature mode so the remark page
     * reopens in text mode.
     */
    override fun onPreviousStep() {
        UiUtils.hideKeyboardForActivity(activity)
        updateNavigationTitle(STEP1)
        resetPage()

        if (fragments.size >= 2) {
            val remarkFragment = fragments[STEP2] as? RemarkFragment
            if (remarkFragment != null && remarkFragment.signatureMode) {
                remarkFragment.toggleSignatureMode()
            }
        }
    }

    override fun onCloseClicked() {
        dismiss()
    }

    /**
     * Any check that fails returns early and keeps the dialog open; dismiss runs only after a
     * listener call.
     */
    override fun onSubmit(handwriting: String) {
        if (actionType == ActionType.FlowMan) {
            // A FlowMan remark is required when the action right demands it or the chosen node
            // does. This check only applies while the approval button is visible, so in signature
            // mode handwriting alone gets through. For example, needApproveComment true, an empty
            // remark and text mode show the toast.
            if (needApproveComment || selectedNode?.isNeedComment == true) {
                if (remark.isEmpty()) {
                    if (requireView().findViewById<View>(R.id.ivApproval).visibility == View.VISIBLE) {
                        UiUtils.showToastSafe(context, "请输入处理意见！")
                        return
                    }
                }
            }

            if (selectedNode == null) {
                UiUtils.showToastSafe(context, "未选中步骤")
                return
            }

            listener.onSubmitNodeAndRemark(
                remark,
                selectedNode!!,
                handwriting
            )
        } else {
            // Besides FlowMan, only SignMan can require a remark; Reject, RollBack and Abort
            // submit even when the remark is empty.
            if (actionType == ActionType.SignMan && needApproveComment) {
                if (remark.isEmpty()) {
                    UiUtils.showToastSafe(context, "请输入处理意见！")
                    return
                }
            }
            listener.onSubmitRemark(
                remark,
                actionType,
                handwriting
            )
        }
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 弹窗显示时若处于意见页，则弹出键盘
        dialog?.setOnShowListener {
            if (requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager).currentItem == STEP2) {
                (fragments[STEP2] as RemarkFragment).remarkEditText?.let {
                    UiUtils.focusAndShowKeyboard(requireContext(), it)
                }
            }
        }
    }

    /**
     * Called by the node list. position indexes nodes, so the list must show the nodes in the same
     * order.
     */
    override fun onItemClick(view: View, position: Int) {
        selectedNode = nodes[position]
        updateNavigationTitle(STEP2)

        requireView().findViewById<AutoFixHeightViewPager>(R.id.vpFlowProcessPager).currentItem = STEP2
        if (fillComment) {
            //自动将匹配意见模板名称带出到处理意见里边
            val remarkFragment = fragments[STEP2] as RemarkFragment
            // If the current remark equals any node's description, the chosen node's description
            // is passed to appendRemark. For example, with nodes "a" and "b", a remark of "a" and
            // a tap on the second node, "b" is passed. A custom remark such as "ok" is left alone.
            for (i in nodes) {
                if (remarkFragment.remark == i.description) {
                    remarkFragment.appendRemark(nodes[position].description)
                    break
                }
            }
            // An empty remark also receives the chosen node's description.
            if (remarkFragment.remark.isEmpty()) {
                remarkFragment.appendRemark(nodes[position].description)
            }
        }
    }

    //------------------------------------------------------------------------------------------


    class PageAdapter(
        fm: FragmentManager, private val fragments: ArrayList<Fragment>
    ) : FragmentStatePagerAdapter(fm) {
        /**
         * Returns the instances already built, so the objects in fragments are the ones the pager
         * shows.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getCount(): Int {
            // After createFragments this is 2, one page per step.
            return fragments.size
        }

    }

    private fun showInstructionList(instructions: List<String>) {
        activity?.let {
            SelectDialogBuilder(it).setTitle(it.resources.getString(R.string.commocn_instructions))
                .setItems(instructions).setSelectListener(object : SelectListener {
                    override fun onSelected(position: Int, text: String) {
                        // Sets this dialog's remark, which notifies the listener, and also passes
                        // the chosen text to the remark page's appendRemark.
                        remark = instructions[position]
                        val remarkFragment = fragments[STEP2] as RemarkFragment
                        remarkFragment.appendRemark(remark)
                    }
                }).show()
        }
    }

    class InstructionsObserver(context: Context, private val dialog: ProcessDialogFragment) :
        ProgressObserver<BaseResponseModel<List<String>>>(context) {
        /**
         * Calls super first, then opens the list with the response's data.
         */
        override fun onNext(response: BaseResponseModel<List<String>>) {
            super.onNext(response)
            dialog.showInstructionList(response.data)
        }
    }

    companion object {
        /**
         * These page numbers index both the pager and the fragments list.
         */
        const val STEP1 = 0
        const val STEP2 = 1
    }
}
