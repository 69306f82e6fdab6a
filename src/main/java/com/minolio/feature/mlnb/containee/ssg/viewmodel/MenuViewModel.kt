package com.minolio.feature.mlnb.containee.ssg.viewmodel

import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

import unnamed.BannerMenuBuilder
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.BridgeTareaCodes
import unnamed.MenuLoader
import unnamed.MenuRepository
import unnamed.MlnbMenuTabData
import unnamed.TaskController

/**
* MenuViewModel 클래스 역할 입니다.
*
* @property repository 카테고리 데이터 매니저 [MenuRepository]
* @property menuData 섹션+탭아이디 [MlnbMenuTabData]
*/
class MenuViewModel  (
    private val repository: MenuRepository,
    private val menuData: MlnbMenuTabData?,
    bridgeCallback: BridgeCallback,
    private val forceSiteNo: String? = null): GlobalViewModel(bridgeCallback) {

    /**
     * Initializers run top to bottom, so the log provider must exist before the builder, and the
     * builder before the loader that receives it.
     */
    private val logProvider = BridgeTareaCodes(bridgeCallback)
    private val menuProcess = BannerMenuBuilder(bridgeCallback, logProvider)
    private val menuApiWorker = MenuLoader(repository, viewModelScope, bridgeCallback, menuProcess)

    /** repository 오버라이드  */
    override val iRepository: TaskController
        get() = repository

    /** 사용안함  */
    override fun loadApi() {
    }

    /** 화면 초기화 */
    override fun loadInit() {
        // With no menuData, a null tab id is passed to the loader.
        menuApiWorker.loadMenuData(
            menuData?.tabId,
            { dataList ->
                hideLoading()
                // Loading is hidden before the cells are handed on.
                processUi(dataList)
                networkSuccess()
            },
            {
                // The flag turns the loading indicator on and off.
                if (it) showLoading() else hideLoading()
            },
            {
                networkFail()
            },
            forceSiteNo
        )
    }

    /**
     * 메뉴데이터 없음
     */
    fun loadEmpty() {
        processUi(menuProcess.processFooter(true))
    }

    /**
     * 저장된 탭 정보로 메뉴를 구성합니다
     *
     * @param origin 타겟 탭 정보 [MLNBDiData]
     */
    fun loadSavedInit(origin: MLNBDiData) {
        processUi(menuProcess.processMenu(origin))
    }

    /**
     * 푸터 정보를 반환합니다
     */
    fun getFooterInfo(): HolderInfo {
        // first() throws if processFooter(false) returns an empty list.
        return menuProcess.processFooter(false).first()
    }

    /**
     * 처리된 UI 리스트를 Fragment 에게 전달합니다.
     *
     * @param cellList [HolderInfo] 리스트
     */
    private fun processUi(cellList: ArrayList<HolderInfo>) {
        processVM {
            addHolderInfoList(cellList, 1)
        }
    }
}
