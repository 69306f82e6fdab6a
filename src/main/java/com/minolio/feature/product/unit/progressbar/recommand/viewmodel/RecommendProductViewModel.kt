/*
 * Drives the recommended-products list: a worker on viewModelScope fetches items for three string
 * inputs, and each result adds a title holder, then an items holder. Loading is shown before each
 * call and hidden after; loadInit resets paging first, while loadApi does not.
 */
package com.minolio.feature.product.unit.progressbar.recommand.viewmodel

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.BridgeCallback
import unnamed.SectionType as HolderType
import unnamed.TaskCanceller as IRepository
import unnamed.RecommendProductWorker
import unnamed.RecommendRepository

/**
 * [Description] 연관상품뷰 view model class
 */
class RecommendProductViewModel(private val repository: RecommendRepository, bridgeCallback: BridgeCallback) : GlobalViewModel(bridgeCallback) {
    val worker = RecommendProductWorker(viewModelScope, repository, bridgeCallback)

    /**
     * These three are read on every load, so callers set them first; otherwise empty strings reach
     * the worker.
     */
    var remainPrice : String = "" // 금액
    var shppType : String = "" // 배송타입
    var deliveryType : String = "" // 배송타입

    override val iRepository: IRepository get() = repository

    /**
     * [Description] 연관상품 호출
     */
    private fun loadItem() {
        val model = this
        worker.loadItem(remainPrice, shppType, deliveryType, { titleMap, list, result ->
            model.processVM(result) {
                model.networkSuccess()
                model.hideLoading()

                model.addHolderInfo(titleMap, HolderType.TITLE)
                model.addHolderInfoList(list, HolderType.ITEMS)
            }
        }, { // API 이전 프로세스
            model.showLoading()
        }, { // API 이후 프로세스
            model.hideLoading()
        })
    }

    /**
     * [Description] loadMore일때 호출
     */
    override fun loadApi() {
        loadItem()
    }

    /**
     * [Description] 초기 리스트 호출시
     */
    override fun loadInit() {
        // The reset comes first so an initial load does not continue from earlier loadMore paging.
        worker.setPageReset()
        loadItem()
    }
}
