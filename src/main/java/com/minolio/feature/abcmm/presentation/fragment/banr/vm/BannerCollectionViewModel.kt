/*
 * Turns banner lists into holder info: loadData feeds them through a BannerProcessor and passes
 * the result to setHolderInfoList within processVM.
 */
package com.minolio.feature.abcmm.presentation.fragment.banr.vm

import com.melvetix.vm.GlobalViewModel
import com.minolio.base.data.entity.BannerList
import unnamed.BridgeCallback
import unnamed.BannerProcessor
import unnamed.DisplayType
import unnamed.TaskCanceller as IRepository
import unnamed.LogDataProvider as LogProvider

class BannerCollectionViewModel(
    displayType: DisplayType,
    logProvider: LogProvider,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    /**
     * Created once, so every loadData call shares one display type and log provider.
     */
    private val process = BannerProcessor(displayType, logProvider)

    override val iRepository: IRepository? get() {
        return null
    }

    override fun loadApi() {
    }

    override fun loadInit() {

    }

    /**
     * A null m goes to procItem unchanged.
     */
    fun loadData(m: ArrayList<out BannerList>?) {
        processVM {
            setHolderInfoList(process.procItem(m), 0)
        }
    }
}
