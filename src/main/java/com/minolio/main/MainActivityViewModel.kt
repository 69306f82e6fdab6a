package com.minolio.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ConfigStaticApiWorker
import unnamed.ConfigStaticRepository

/**
 * ViewModel of the main activity.
 */
class MainActivityViewModel(private val repository: ConfigStaticRepository) : ViewModel() {
    /**
     * An object network worker, should live till the ViewModel is destroyed.
     */
    private val configStaticApiWorker = ConfigStaticApiWorker(repository, viewModelScope)

    /**
     * Cancels all network jobs inside viewModelScope.
     */
    private fun cancelNetwork() {
        // Repository tasks are removed before any child job of viewModelScope is cancelled.
        repository.removeTasks()
        // runBlocking holds the calling thread while the loop over the scope's child jobs runs on
        // Dispatchers.Default.
        runBlocking(Dispatchers.Default) {
            // iterate through all the children of this viewModelScope's job.
            viewModelScope.coroutineContext.job.children.forEach { job ->
                // launch inside viewModelScope for each child job.
                viewModelScope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                    // skipping current job (this scope), otherwise it will freeze here.
                    if (job != this.coroutineContext.job) {
                        job.cancelAndJoin()
                    } else { // for its own job only join
                        job.join()
                    }
                }
            }
        }
    }

    fun loadApi(onResultConfigStatic: (Boolean) -> Unit) {
        configStaticApiWorker.loadApi(onResultConfigStatic)
    }

    override fun onCleared() {
        // Network work is cancelled before the base class cleanup runs.
        cancelNetwork()
        super.onCleared()
    }
}
