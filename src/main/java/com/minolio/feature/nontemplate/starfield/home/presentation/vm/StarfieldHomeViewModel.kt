/*
 * Fetches Starfield home data through a worker tied to this view model's scope, then hands the
 * holder list to the screen and reports loading, success or failure.
 */
package com.minolio.feature.nontemplate.starfield.home.presentation.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.HomeApiWorker
import unnamed.TaskCanceller as IRepository
import unnamed.IStarfieldHomeViewModel
import unnamed.StarfieldHomeRepository
import java.util.ArrayList

// 스타필드 홈
class StarfieldHomeViewModel(private val repository: StarfieldHomeRepository, bridgeCallback: BridgeCallback)
    : GlobalViewModel(bridgeCallback), IStarfieldHomeViewModel {

    private val homeApiWorker: HomeApiWorker = HomeApiWorker(viewModelScope, repository, bridgeCallback)

    /**
     * Exposes the constructor's repository under the IRepository type.
     */
    override val iRepository: IRepository get() = repository

    // 스타필드 홈
    override fun loadInit() {
        // Takes three callbacks: success with the holder list, a loading flag that shows or hides
        // the indicator, and the trailing lambda run on failure.
        homeApiWorker.loadStarfieldHome({ holderInfoList: ArrayList<HolderInfo> ->
            processVM {
                // Success is marked before the list is set inside processVM.
                networkSuccess() // 네트워크 성공 처리

                setHolderInfoList(holderInfoList, 0)
            }
        }, { isLoading: Boolean ->
            if (isLoading) showLoading() else hideLoading()
        }){
            networkFail()
        }
    }

    override fun loadApi() {
    }
}
