/*
 * Builds the holder list for a banner collection screen from banner data passed in at
 * construction, without a repository. A BannerHolderFactory made from those inputs produces the
 * holders in loadInit.
 */
package com.minolio.feature.abcmm.presentation.banrcollection.vm

import com.api.banner.data.entity.BannerList
import com.melvetix.vm.GlobalViewModel
import unnamed.BannerHolderFactory
import unnamed.BannerListType
import unnamed.LogDataProvider
import unnamed.ScreenContext
import unnamed.TaskCanceller

class BannerCollectionViewModel(
    displayType: BannerListType,
    data: ArrayList<out BannerList>?,
    logProvider: LogDataProvider,
    bridgeCallback: ScreenContext,
) : GlobalViewModel(bridgeCallback) {
    /**
     * Created once with the view model, so every loadInit call converts the same display type, log
     * provider and possibly null data.
     */
    private val process: BannerHolderFactory = BannerHolderFactory(displayType, logProvider, data)

    override val iRepository: TaskCanceller? get() = null

    override fun loadInit() {
        processVM {
            setHolderInfoList(process.procItem(), 0)
        }
    }

    override fun loadApi() {

    }
}
