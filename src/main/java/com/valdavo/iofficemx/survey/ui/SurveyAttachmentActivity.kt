/*
 * Lists the attachments of one object, identified by the modCode and objectId extras, in a
 * sectioned RecyclerView with a loading view. onCreate binds the layout, observes the ViewModel's
 * attachments and loadStatus LiveData, then starts a load. The ViewModel calls AttachmentApi, sets
 * Loading, and then sets NoData, Gone with the list, or Error. Because the ViewModel outlives a
 * recreated activity, the new activity first gets the last values replayed and then starts a fresh
 * load. The companion handlers take the activity as a parameter instead of capturing it.
 */
package com.valdavo.iofficemx.survey.ui

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.api.AttachmentApi
import app.attachment.AttachmentSection
import app.network.AuthAwareObserver

import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.survey.databinding.SurveyActivityAttachmentListBinding

import dagger.hilt.android.AndroidEntryPoint

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import javax.inject.Inject

import repository.AttachmentRepository

@AndroidEntryPoint
class SurveyAttachmentActivity : Hilt_SurveyAttachmentActivity() {
    private lateinit var binding: SurveyActivityAttachmentListBinding
    /**
     * Hilt injects this during super.onCreate, before any observer can call onItemsChanged, which
     * passes it to AttachmentSection.
     */
    @Inject lateinit var repository: AttachmentRepository
    private val adapter = SectionedRecyclerViewAdapter()
    /**
     * Created lazily, on first use in onCreate, after the activity is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ViewModel::class.java) }

    companion object {
        /**
         * Both extras are read back as strings by the lazy properties below.
         */
        fun start(context: Context, modCode: String, objectId: String) {
            context.startActivity(Intent(context, SurveyAttachmentActivity::class.java).apply {
                putExtra("modCode", modCode)
                putExtra("objectId", objectId)
            })
        }

        private fun onLoadStatusChanged(activity: SurveyAttachmentActivity, status: LoadingView.LoadStatus) {
            activity.binding.loadingView.setStatus(status)
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onItemsChanged(activity: SurveyAttachmentActivity, items: List<IoFileAtt>) {
            activity.adapter.apply {
                // Each delivery (the retained list replayed, then loaded again) replaces the shown one.
                removeAllSections()
                val section = AttachmentSection(activity, activity.repository, items).apply {
                    setHasHeader(false)
                    setHasFooter(false)
                }
                addSection(section)
            }.notifyDataSetChanged()
        }
    }

    /**
     * Read on first use in onCreate; a missing extra becomes an empty string, and that is still
     * passed to the API.
     */
    private val objectId by lazy { intent.getStringExtra("objectId") ?: "" }
    private val modCode by lazy { intent.getStringExtra("modCode") ?: "" }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SurveyActivityAttachmentListBinding.inflate(layoutInflater).apply {
            setContentView(root)
            recyclerView.layoutManager = LinearLayoutManager(this@SurveyAttachmentActivity)
            recyclerView.adapter = adapter
        }

        // Observed with the activity as owner, so updates stop once it is destroyed.
        viewModel.attachments.observe(this) { onItemsChanged(this, it) }
        viewModel.loadStatus.observe(this) { onLoadStatusChanged(this, it) }
        viewModel.load(modCode, objectId)
    }

    class ViewModel(app: Application): AndroidViewModel(app) {
        val loadStatus = MutableLiveData<LoadingView.LoadStatus>()
        val attachments = MutableLiveData<List<IoFileAtt>>()
        fun load(modCode: String, objectId: String) {
           // setValue requires the main thread, so load must be called from it.
           loadStatus.value =  LoadingView.LoadStatus.Loading
            AttachmentApi.getAttachmentList(
                getApplication(),
                modCode,
                objectId).subscribe(object : AuthAwareObserver<ArrayResponseModel<IoFileAtt>>(getApplication()) {
                override fun onNext(t: ArrayResponseModel<IoFileAtt>) {
                    // A null or empty list only sets NoData. attachments keeps its earlier value,
                    // so a list already shown stays in the adapter.
                    if (t.data.isNullOrEmpty()) {
                        loadStatus.value = LoadingView.LoadStatus.NoData
                    } else {
                        // The status is hidden before the list is posted, so both observers fire
                        // in this order.
                        loadStatus.value = LoadingView.LoadStatus.Gone
                        attachments.value = t.data
                    }
                }

                override fun onError(e: ApiException) {
                    // An error leaves attachments unchanged and only switches the status.
                    loadStatus.value = LoadingView.LoadStatus.Error
                }
            })
        }
    }
}
