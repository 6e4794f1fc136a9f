/*
 * Loads flow templates through FlowApi and shows them as a tappable list, keeping only BPM
 * templates (showType 0) and meeting templates (showType 1 with templateType "Meeting"). The
 * nested observer writes each response into the fragment's shared templates list and switches the
 * LoadingView between Loading, NoData, Error and Gone. Taps open BpmAddUpActivity or the meeting
 * route, and long presses offer removal. The fragment registers itself on EventBus in
 * onViewCreated and unregisters in onDestroy, so a successful removal posts a RefreshEvent that
 * comes back to onMessage and reloads the list.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.api.FlowApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import event.RefreshEvent
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.flow.utils.CommonTemplateOps
import com.valdavo.iofficemx.module.flow.utils.SuccessCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.Disposable

class FrequentlyTemplateFragment : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView
    private val templates = ArrayList<FlowTemplate>()
    /**
     * Does nothing while the fragment has no context. Each call starts a new request, for example
     * on every RefreshEvent.
     */
    private fun loadTemplates() {
        context?.let {
            FlowApi.fetchFlowTemplates(it).subscribe(
                TemplateListObserver(
                    it,
                    this
                )
            )
        }
    }
    /**
     * Holds a direct reference to the fragment and changes its templates list and views from the
     * stream callbacks.
     */
    class TemplateListObserver(context: Context, private val fragment: FrequentlyTemplateFragment) : AuthAwareObserver<List<FlowTemplate>>(context) {
        override fun onNext(response: List<FlowTemplate>) {
            super.onNext(response)
            with(fragment) {
                // Clearing first makes each response replace the list rather than append to it.
                templates.clear()
                // only BPM templates and meeting templates can be started from here
                val list = response.filter {
                    // For example, showType 1 with templateType "Leave" is dropped, and so is any
                    // showType other than 0 or 1.
                    it.showType == 0 || (it.showType == 1 && it.templateType == "Meeting")
                }
                templates.addAll(list)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        override fun onComplete() {
            super.onComplete()
            with(fragment) {
                // Checks the filtered list, so a response whose items are all filtered out still
                // shows NoData.
                if (templates.isEmpty()) {
                    recyclerView.visibility = View.INVISIBLE
                    loadingView.setStatus(LoadingView.LoadStatus.NoData)
                } else {
                    recyclerView.visibility = View.VISIBLE
                    loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }
            }
        }

        override fun onError(e: ApiException) {
            super.onError(e)
            fragment.run {
                recyclerView.visibility = View.INVISIBLE
                loadingView.setStatus(LoadingView.LoadStatus.Error)
            }
        }

        /**
         * Shows Loading and hides the list before any data arrives. The subscription is handed to
         * the fragment's addDisposable.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            fragment.run {
                loadingView.setStatus(LoadingView.LoadStatus.Loading)
                loadingView.visibility = View.VISIBLE
                recyclerView.visibility = View.INVISIBLE
                addDisposable(d)
            }
        }

    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, which is why InflateParams is suppressed; the layout params
        // of the root in the XML are ignored.
        val contentView = inflater.inflate(R.layout.flow_simple_recyclerview, null)
        recyclerView = contentView.findViewById(R.id.recyclerView)
        loadingView = contentView.findViewById(R.id.loadingView)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }
    /**
     * Delivered on the main thread, so the reload and the view changes made in onSubscribe start
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshEvent){
        loadTemplates()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setBackgroundResource(R.color.background)

        // The adapter wraps the same templates list the observer mutates, so notifyDataSetChanged
        // is enough to refresh it.
        val adapter =
            SimpleDataBindingAdapter(templates, R.layout.adapter_flow_add_up_item, BR.template)
        adapter.setOnItemClickListener { _, position ->
            val item = templates[position]

            // showType 0 opens BpmAddUpActivity with the template's id under "templateId". Any
            // other type navigates only when templateType is "Meeting" and otherwise does nothing.
            if(item.showType==0){
                val intent=Intent(context,BpmAddUpActivity::class.java)
                intent.putExtra("templateId",item.templateId)
                startActivity(intent)
            }else{
                if(item.templateType=="Meeting"){
                    ARouter.getInstance().build("/meeting/addUp").navigation()
             }

            }



        }
        adapter.setOnItemLongClickListener { _, position ->
            val item = templates[position]
            // On success a RefreshEvent is posted; this fragment receives it in onMessage and
            // reloads.
            CommonTemplateOps.showRemoveCommonlyDialog(
                requireContext(),
                item.templateName,
                item.templateId,
                object: SuccessCallback{
                    override fun onSuccess() {
                        EventBus.getDefault().post(RefreshEvent())

                    }
                }


            )
        }
        recyclerView.adapter = adapter
        loadTemplates()
        // This call is paired with EventBus.getDefault().unregister(this) in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
