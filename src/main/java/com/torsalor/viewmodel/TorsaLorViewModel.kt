package com.torsalor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsalor.service.entity.TorsaLorDiData
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import unnamed.TorsaLorApiWorker
import unnamed.TorsaLorRepositoryImpl

class TorsaLorViewModel(private val repository : TorsaLorRepositoryImpl) : ViewModel() {
    /**
     * The worker launches on viewModelScope, so its jobs are the children that cancelNetwork
     * cancels.
     */
    private val torsaLorApiWorker = TorsaLorApiWorker(repository, viewModelScope)

    fun loadTorsaLor(onSuccess: (TorsaLorDiData) -> Unit) {
        // onSuccess runs only when data arrived; errors and empty results are dropped.
        torsaLorApiWorker.loadApi { data -> data?.let(onSuccess) }
    }

    private fun cancelNetwork() {
        // Repository tasks are removed before the coroutines are cancelled.
        repository.removeTasks()
        // Cancels every child job of the view model scope without blocking the calling thread.
        viewModelScope.coroutineContext.job.cancelChildren()
    }

    override fun onCleared() {
        cancelNetwork()
        super.onCleared()
    }

    fun postTorsaLorHistory() {
        torsaLorApiWorker.postTorsaLorHistory()
    }

}
