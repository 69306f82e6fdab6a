/*
 * Builds a view model whose initial load passes the items produced by a
 * CollectionLayerItemProcessor to setHolderInfoList inside processVM. It exposes no repository,
 * and its API load does nothing, so the processor is the only data source.
 */
package com.minolio.feature.abcmm.presentation.fragment.collection.imgcollection.vm

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import unnamed.CollectionLayerItemProcessor
import unnamed.ReactBuilderHandler
import unnamed.ScreenContext
import unnamed.TaskCanceller

class CollectionLayerViewModel constructor(
    logProvider: ReactBuilderHandler,
    diData: CollectionLayerDiData?,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback) {

    // -- [process] -------------------------------------------------------------------------------
    private val process = CollectionLayerItemProcessor(logProvider, diData, bridgeCallback)
    // -- [API] -----------------------------------------------------------------------------------
    override val iRepository: TaskCanceller? get() {
        return null
    }

    /**
     * Does nothing; all data here comes from the processor in loadInit.
     */
    override fun loadApi() {}

    override fun loadInit() {
        processVM {
            setHolderInfoList(process.procItem(), 0)
        }
    }
}
