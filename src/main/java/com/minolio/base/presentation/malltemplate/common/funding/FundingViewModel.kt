/*
 * Drives a funding screen: it loads a main list of holder items, pages in more items for two list
 * kinds ("urr_finish" and "urr_encore"), and sends an encore request for one item. Three API
 * workers share viewModelScope, the service and the bridge callback, so their calls run in the
 * view model's scope. Each worker reports through onStart/onSuccess/onFail lambdas that toggle
 * loading and edit sections inside processVM. One-off screen events go out through fragAction, and
 * two page counters track paging per kind until refreshData resets them.
 */
package com.minolio.base.presentation.malltemplate.common.funding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.data.entity.ItemList
import java.util.concurrent.atomic.AtomicInteger
import unnamed.BridgeCallback
import unnamed.FragAction
import unnamed.FundingActions
import unnamed.FundingCart
import unnamed.FundingService
import unnamed.HolderInfo
import unnamed.TaskCanceller as IRepository
import unnamed.UrrEncoreApiWorker
import unnamed.UrrMainApiWorker
import unnamed.UrrMoreApiWorker
import unnamed.UserSession
import unnamed.safeGet

class FundingViewModel(
    private val service: FundingService,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), FundingActions {

    /**
     * Starts at 0 and is only read in this class, so every insert below uses the key it holds.
     */
    private val sectionKey = AtomicInteger()

    private val urrMainApiWorker =
        UrrMainApiWorker(
            coroutineScope = viewModelScope,
            service = service,
            bridgeCallback = bridgeCallback
        )

    private val urrEncoreApiWorker =
        UrrEncoreApiWorker(
            coroutineScope = viewModelScope,
            service = service,
            bridgeCallback = bridgeCallback
        )

    private val urrMoreApiWorker =
        UrrMoreApiWorker(
            coroutineScope = viewModelScope,
            service = service,
            bridgeCallback = bridgeCallback
        )

    /**
     * postValue lets worker callbacks publish from any thread; if several values are posted before
     * the main thread runs, only the last reaches observers.
     */
    private val _fragAction: MutableLiveData<FragAction> = MutableLiveData()
    val fragAction: LiveData<FragAction>
        get() = _fragAction

    /**
     * Page 1 counts as already shown: each "more" load pre-increments, so the first request asks
     * for page 2.
     */
    private var currentPageEnd = 1
    private var currentPageEncore = 1

    override val iRepository: IRepository
        get() = service

    override fun loadApi() {}

    /**
     * On success every returned holder is added to the same section, in list order.
     */
    override fun loadInit() {
        urrMainApiWorker.loadUrrMain(
            onSuccess = { holderInfoList ->
                hideLoading()
                processVM(false) {
                    holderInfoList.forEach {
                        addHolderInfo(holderInfo = it, sectionKey = sectionKey.get())
                    }
                }
            },
            onStart = { showLoading() },
            onFail = {
                networkFail()
            }
        )
    }

    /**
     * Three outcomes: isRefresh asks the fragment to refresh, a logged-in user triggers the encore
     * call, and anyone else is sent to login. onSuccess is called with true only after a
     * successful call; on failure only the toast is posted.
     */
    override fun onEndEncoreClick(item: ItemList, isRefresh: Boolean, onSuccess: (Boolean) -> Unit) {
        if (isRefresh) {
            _fragAction.postValue(FragAction.Refresh())
        } else {
            if (UserSession.isLogin()) {
                urrEncoreApiWorker.loadUrrEncore(
                    item.itemId ?: "",
                    onSuccess = { toast: String ->
                        FundingCart.addFundingItem(itemId = item.itemId)
                        _fragAction.postValue(FragAction.Toast(toast))
                        onSuccess(true)
                    },
                    onFail = { toast: String ->
                        _fragAction.postValue(FragAction.Toast(toast))
                    }
                )
            } else {
                _fragAction.postValue(FragAction.Login())
            }
        }
    }

    /**
     * Any reqType other than these two strings is ignored.
     */
    override fun onUrrMoreClick(reqType: String, index: HolderInfo.Index) {
        if (reqType == "urr_finish") {
            loadEndMore(index)
        } else if (reqType == "urr_encore") {
            loadEncoreMore(index)
        }
    }

    /**
     * On failure the page counter is stepped back, so the next attempt asks for the same page
     * again, e.g. 2 → 3 → failure → 2.
     */
    private fun loadEndMore(index: HolderInfo.Index) {
        urrMoreApiWorker.loadUrrMore(
            urrMoreType = "urr_finish",
            page = ++currentPageEnd,
            onSuccess = { holderInfoList ->
                hideLoading()
                processVM {
                    // The clicked holder is removed from its own section, and the new page is then
                    // inserted at that same item index. safeGet makes a stale index a no-op
                    // instead of a crash.
                    findSection(index.sectionKey)
                        ?.bodyList
                        ?.safeGet(index.itemIndex)
                        ?.let {
                            removeHolderInfo(
                                holderInfo = it,
                                sectionKey = index.sectionKey
                            )
                        }
                    // The insert uses the shared sectionKey, not index.sectionKey, so the two can
                    // differ.
                    addHolderInfoList(
                        holderInfoList = holderInfoList,
                        sectionKey = sectionKey.get(),
                        index = index.itemIndex
                    )
                }
            },
            onStart = { showLoading() },
            onFail = {
                --currentPageEnd
                hideLoading()
                networkFail()
            }
        )
    }

    /**
     * Mirrors loadEndMore for "urr_encore", with its own page counter so the two lists page
     * independently.
     */
    private fun loadEncoreMore(index: HolderInfo.Index) {
        urrMoreApiWorker.loadUrrMore(
            urrMoreType = "urr_encore",
            page = ++currentPageEncore,
            onSuccess = { holderInfoList ->
                hideLoading()
                processVM {
                    findSection(index.sectionKey)
                        ?.bodyList
                        ?.safeGet(index.itemIndex)
                        ?.let {
                            removeHolderInfo(
                                holderInfo = it,
                                sectionKey = index.sectionKey
                            )
                        }
                    addHolderInfoList(
                        holderInfoList = holderInfoList,
                        sectionKey = sectionKey.get(),
                        index = index.itemIndex
                    )
                }
            },
            onStart = { showLoading() },
            onFail = {
                --currentPageEncore
                hideLoading()
                networkFail()
            }
        )
    }

    /**
     * Counters are reset before the parent refresh runs, so any load it starts begins paging from
     * page 1 again.
     */
    override fun refreshData() {
        currentPageEnd = 1
        currentPageEncore = 1
        super.refreshData()
    }
}
