/*
 * Supplies the list for a mall-change bottom sheet, using the injected service both for fetches
 * and as iRepository. On init, any mallDiData passed in is shown first and then refreshed in the
 * background. Otherwise a full load runs with a loading indicator. Each path converts its data
 * with getObsaNoProcess using bridgeCallback and logData, then stores it through
 * setHolderInfoList.
 */
package com.obsano.viewmodel

import androidx.lifecycle.viewModelScope
import com.talmetec.reacting.dao.ReactingLogData
import com.api.obsano.data.entity.GnbMallDiData
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.GnbMallDataService
import unnamed.RequestParams
import unnamed.ResourceStatus
import unnamed.TaskController
import unnamed.getObsaNoProcess

class MallChangeBottomSheetViewModel(
    private val service: GnbMallDataService,
    bridgeCallback: BridgeCallback,
    val logData: ReactingLogData,
    val mallDiData: GnbMallDiData?
) :
    GlobalViewModel(bridgeCallback) {
    override val iRepository: TaskController
        get() = service
    /**
     * Every load path stores its result under this same section key, 0.
     */
    private val DEFAULT_SECTION_KEY = 0

    /**
     * Background refresh used once preloaded data is shown: unlike loadApi it calls no loading,
     * success or failure hooks, so an ERROR or LOADING emission does nothing.
     */
    private fun updateApi() {
        viewModelScope.launch {
            service.reqGnbMallData(
                displayMall = displayMall,
                RequestParams.create()
            )
                .collect {
                    when (it.status) {
                        ResourceStatus.SUCCESS -> {
                            processVM{
                                val mallsInfoDiModel = getObsaNoProcess(bridgeCallback, it.data, logData)
                                setHolderInfoList(mallsInfoDiModel, DEFAULT_SECTION_KEY)
                            }
                        }

                        ResourceStatus.LOADING -> {

                        }

                        ResourceStatus.ERROR -> {

                        }
                    }
                }
        }
    }

    /**
     * Loading is shown before the request and hidden only on SUCCESS; on ERROR only networkFail
     * runs.
     */
    override fun loadApi() {
        showLoading()
        viewModelScope.launch {
            service.reqGnbMallData(
                displayMall = displayMall,
                RequestParams.create()
            ).collect {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        processVM {
                            networkSuccess()
                            hideLoading()
                            val mallsInfoDiModel = getObsaNoProcess(bridgeCallback, it.data, logData)
                            setHolderInfoList(mallsInfoDiModel, DEFAULT_SECTION_KEY)
                        }
                    }

                    ResourceStatus.LOADING -> {

                    }

                    ResourceStatus.ERROR -> {
                            networkFail()
                    }
                }
            }
        }
    }

    override fun loadInit() {
        viewModelScope.launch {
            // Show the preloaded data first and refresh it from the API; without it, load from the API
            mallDiData?.let {
                processVM{
                    val mallsInfoDiModel = getObsaNoProcess(bridgeCallback, mallDiData, logData)
                    setHolderInfoList(mallsInfoDiModel, DEFAULT_SECTION_KEY)
                    // updateApi launches its own coroutine, so the refresh starts without waiting
                    // and its result arrives after the preloaded list is set.
                    updateApi()
                }
            } ?: loadApi()
        }
    }
}
