/*
 * Holds the current site's display menus and the selected position as LiveData. Menus come from
 * SiteMenuManager for the display mall's site number and are reloaded whenever the common menu
 * LiveData reports an update. Each new list is re-indexed into per-position GNB colour data. The
 * position is picked by menu id or by the site's focus menu id.
 */
package com.minolio.feature.mallmain.vm

import android.graphics.Color
import android.os.Looper
import android.util.SparseArray
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.api.launch.setup.data.MenuListDiData
import com.tool.gnb.GNBView
import unnamed.BridgeCallback
import unnamed.MainMenuRepository
import unnamed.SiteMenuManager
import unnamed.isTrueY
import unnamed.toColorIntSafe

class MallMainViewModel(
    private val bridgeCallback: BridgeCallback,
    private var dispMenuId: String?
) : ViewModel() {

    /**
     * True only until the first common-menu update, which selects the constructor's dispMenuId;
     * later updates select the first focused menu that is not a stack type.
     */
    private var isInit = true

    // 전시영역 리스트
    private val _menuList = MutableLiveData(arrayListOf<MenuListDiData>())
    /**
     * Keyed by list index; menus without a gnbColrCd get no entry.
     */
    val focusableGnbDataList = SparseArray<GNBView.FocusableUiData>()
    private val _currentPosition = MutableLiveData(-1)

    val currentPosition: LiveData<Int> get() = _currentPosition
    val menuList: LiveData<ArrayList<MenuListDiData>> get() = _menuList

    private val observer = Observer<Boolean> { isUpdated ->
        if (isUpdated) {
            updateMenuList()
            if (isInit) {
                isInit = false
                setCurrentMenuTo(dispMenuId)
            } else {
                // indexOfFirst yields -1 when nothing matches; 0 is used only when the list itself
                // is null.
                _currentPosition.postValue(_menuList.value?.indexOfFirst {
                    it?.isMallStackType() != true && it?.focusYn.isTrueY()
                } ?: 0)
            }
        }
    }

    init {
        // observeForever has no lifecycle, so onCleared must remove this observer.
        MainMenuRepository.commonMenuLiveData.observeForever(observer)

        // Bound to the screen's view lifecycle, so this runs only while that view lifecycle is at
        // least started.
        _menuList.observe(bridgeCallback.screen.viewLifecycleOwner) {
            focusableGnbDataList.clear()

            it.forEachIndexed { index, menuListData ->
                focusableGnbDataList.takeIf { menuListData?.gnbColrCd.isNullOrEmpty().not() }
                    ?.put(
                        index,
                        menuListData?.run {
                            val isDarkMode = this.gnbDarkModeYn.isTrueY()
                            val color = this.gnbColrCd.toColorIntSafe(if (isDarkMode) Color.BLACK else Color.WHITE)
                            GNBView.FocusableUiData(isDarkMode, color)
                        }
                    )
            }
        }
    }

    private fun getFocusMenuId(): String =
        SiteMenuManager.getSiteList(bridgeCallback.displayMall.siteNo)?.focusMenuId.orEmpty()

    private fun setFocusMenu() {
        _currentPosition.postValue(getMenuPosition(getFocusMenuId()))
    }

    private fun updateMenuList() {
        SiteMenuManager.getSiteList(bridgeCallback.displayMall.siteNo)?.also {
            // Setting value is allowed only on the main thread; on other threads postValue
            // delivers the list later.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                _menuList.value = it.menuList ?: arrayListOf()
            } else {
                _menuList.postValue(it.menuList ?: arrayListOf())
            }
        }
    }

    /**
     * Index of the first menu whose menuId equals dispMenuId, or 0 when none matches or the list
     * is null.
     */
    fun getMenuPosition(dispMenuId: String?) = _menuList.value?.find {
        it?.menuId.equals(dispMenuId)
    }?.run {
        this@MallMainViewModel._menuList.value?.indexOf(this)
    } ?: 0

    fun getMenuPositionByFocusMenuId() = getMenuPosition(getFocusMenuId())

    fun loadData(dispMenuId: String?) {
        if (MainMenuRepository.commonMenu == null) return
        updateMenuList()
        if (dispMenuId.isNullOrEmpty()) { setFocusMenu() } else { setCurrentMenuTo(dispMenuId) }
    }

    override fun onCleared() {
        MainMenuRepository.commonMenuLiveData.removeObserver(observer)
        super.onCleared()
    }

    fun refreshData() {
        updateMenuList()
        setFocusMenu()
    }

    @MainThread
    fun setCurrentMenuTo(dispMenuId: String?) {
        // A null id falls back to the focus menu; otherwise value is set directly, which needs the
        // main thread.
        if (dispMenuId == null) setFocusMenu()
        else _currentPosition.value = getMenuPosition(dispMenuId)
    }
}
