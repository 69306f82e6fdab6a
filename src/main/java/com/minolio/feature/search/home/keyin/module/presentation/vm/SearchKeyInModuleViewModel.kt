/*
 * Fills one search section from two sources, a local InitLoader and an API worker, which share a
 * single process object built from the search info, screen context, state LiveData and bridge
 * handler. loadInit resets the delivery flag and starts both sources. Each callback runs inside
 * processVM and writes into the section under sectionKey, and the API list wins over the local
 * one.
 */
package com.minolio.feature.search.home.keyin.module.presentation.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

import unnamed.HolderInfo
import unnamed.InitLoader
import unnamed.TaskCanceller as IRepository
import unnamed.KeyInModuleProcess
import unnamed.ReactBridgeHandler
import unnamed.ReactModuleState
import unnamed.ScreenContext
import unnamed.SearchKeyInModuleApiWorker
import unnamed.SearchKeyInRepository3

@StabilityInferred(parameters = 0)
class SearchKeyInModuleViewModel(
    private val repository: SearchKeyInRepository3,
    searchInfo: SearchInfo,
    workerAction: MutableLiveData<ReactModuleState>,
    logProvider: ReactBridgeHandler,
    bridgeCallback: ScreenContext,
) : GlobalViewModel(bridgeCallback) {
    /**
     * This class never changes sectionKey from 0, so the local and API lists both target the same
     * section.
     */
    private var sectionKey: Int = 0

    /**
     * Set once the API worker has delivered its list for the current load.
     */
    @Volatile
    private var apiDelivered: Boolean = false

    /**
     * Both workers get this same process instance, so they report through one shared path.
     */
    private val process = KeyInModuleProcess(searchInfo, bridgeCallback, workerAction, logProvider)
    private val apiWorker =
        SearchKeyInModuleApiWorker(repository, viewModelScope, searchInfo, process, bridgeCallback)
    private val localWorker = InitLoader(viewModelScope, process)

    /**
     * Delegates to the base class's clearSectionList.
     */
    fun clear() {
        clearSectionList()
    }

    /**
     * Exposes the constructor repository to the base class as its IRepository.
     */
    override val iRepository: IRepository get() = repository

    override fun loadInit() {
        // Local and API results fill the same section; local results are dropped once API results arrive.
        apiDelivered = false
        localWorker.loadInit { holderList: ArrayList<HolderInfo> ->
            processVM {
                // If the local list comes first, it shows and the API list later replaces it. If
                // the API list comes first, this later local callback is skipped.
                if (!apiDelivered) setHolderInfoList(holderList, sectionKey)
            }
        }
        apiWorker.loadInit { holderList: ArrayList<HolderInfo> ->
            processVM {
                apiDelivered = true
                setHolderInfoList(holderList, sectionKey)
            }
        }
    }

    override fun loadApi() {
    }
}
