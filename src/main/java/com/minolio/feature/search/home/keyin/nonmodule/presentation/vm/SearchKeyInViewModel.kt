/*
 * Runs the search key-in screen from local data only: loadInit, onClearQueries and onRemoveQuery
 * hand the work to SearchKeyInLocalWorker. Each worker callback is applied inside processVM, which
 * calls setHolderInfoList with the current sectionKey. The two query callbacks first call
 * cancelNetwork. The worker shares viewModelScope, so its work lives as long as this view model.
 */
package com.minolio.feature.search.home.keyin.nonmodule.presentation.vm

import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

import unnamed.BridgeCallback
import unnamed.NoteQuery
import unnamed.QueryListener
import unnamed.SearchKeyInLocalWorker
import unnamed.TaskController

class SearchKeyInViewModel(searchInfo: SearchInfo, bridgeCallback: BridgeCallback) : GlobalViewModel(bridgeCallback), QueryListener {
    /**
     * Tags every list that this class builds, so set it before loadInit or any query callback
     * runs.
     */
    @JvmField
    var sectionKey: Int = 0

    private val localWorker = SearchKeyInLocalWorker(viewModelScope, searchInfo, bridgeCallback)

    /**
     * With no repository, the data reaches the list only through localWorker.
     */
    override val iRepository: TaskController? get() {
        return null
    }

    override fun loadInit() {
        // Loads only while the list is null or empty, so a second loadInit keeps the list already
        // shown.
        if (dataList.value.isNullOrEmpty()) {
            localWorker.loadInit {
                processVM {
                    setHolderInfoList(it, sectionKey)
                }
            }
        }
    }

    override fun onClearQueries(key: String) {
        cancelNetwork()
        localWorker.onClearQueries(key) {
            processVM {
                setHolderInfoList(it, sectionKey)
            }
        }
    }

    override fun onRemoveQuery(query: NoteQuery) {
        cancelNetwork()
        localWorker.onRemoveQuery(query) {
            processVM {
                setHolderInfoList(it, sectionKey)
            }
        }
    }

    override fun loadApi() {}
}
