/*
 * Gives the UI access to archive tree and card lookups by passing each call, with its context and
 * success and error callbacks, to one lazily created ArchiveRequests instance. Results reach the
 * caller only through the listener or error lambdas. Each method returns whatever the matching
 * fetch call returns.
 */
package com.valdavo.iofficemx.archivesmanage.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.archives.network.ArchiveRequests
import com.valdavo.iofficemx.archivesmanage.network.bean.card.TreeCardBean
import com.valdavo.iofficemx.archivesmanage.network.bean.tree.TreeBean
import com.valdavo.iofficemx.network.exception.ApiException

class ArchivesViewModel:ViewModel() {
    /**
     * Created on the first call to any of the three methods, then shared by all of them.
     */
    val repository by lazy{ ArchiveRequests()}
    fun getArchivesParent(
        context: Context,
        listener: (TreeBean) -> Unit,
        error: (ApiException) -> Unit
    ) = repository.fetchTree(context, listener, error)
    fun getArchivesTree(
        context: Context,
        nodeId: Int,
        superiorNode: Int,
        listener: (TreeBean) -> Unit,
        error: (ApiException) -> Unit
    ) = repository.fetchTreeChildren(context, nodeId, superiorNode, listener, error)
    fun getArchivesList(
        context: Context,
        nodeId: Int,
        page: Int,
        size: Int,
        listener: (TreeCardBean) -> Unit,
        error: (ApiException) -> Unit
    ) = repository.fetchTreeCard(context, nodeId, page, size, listener, error)
}
