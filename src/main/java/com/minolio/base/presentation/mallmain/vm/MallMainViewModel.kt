/*
 * Keeps a mall screen's menu list, rolling-banner list and selected menu position as LiveData,
 * read from SiteListRepository by the display mall's site number. In init, the ViewModel observes
 * AppDataStore's common-menu LiveData with no lifecycle owner, and onCleared removes that
 * observer. Each common-menu change rebuilds the lists and position, but only while the screen is
 * resumed. loadData, setCurrentMenuTo and refreshData trigger the same updates directly. List
 * updates use setValue on the main thread and postValue elsewhere.
 */
package com.minolio.base.presentation.mallmain.vm

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.CommonMenu
import com.minolio.base.data.entity.MenuList
import unnamed.AppDataStore
import unnamed.BridgeCallback
import unnamed.LoginChecker
import unnamed.SiteListRepository

class MallMainViewModel(private val bridgeCallback: BridgeCallback) : ViewModel() {
    private val _menuList = MutableLiveData<ArrayList<MenuList>>(arrayListOf())
    private val _mainRollingBannerList = MutableLiveData<ArrayList<BannerList>>(arrayListOf())
    private val _currentPosition = MutableLiveData<Int>(0)
    /**
     * A change that arrives while the screen is below RESUMED is dropped, not queued. When logged
     * out, 0 is posted first and setFocusMenu may post again afterwards; with postValue, the later
     * pending value wins.
     */
    private val observer = Observer<CommonMenu> {
        if (bridgeCallback.screen.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            updateMenuList()
            updateGnbRollingBannerList()
            if (!LoginChecker.isLogin()) {
                _currentPosition.postValue(0)
            }
            setFocusMenu()
        }
    }

    val currentPosition: LiveData<Int> get() = _currentPosition
    val mainRollingBannerList: LiveData<ArrayList<BannerList>> get() = _mainRollingBannerList
    val menuList: LiveData<ArrayList<MenuList>> get() = _menuList

    init {
        // observeForever has no owner to stop it, so only the removeObserver in onCleared ends
        // these callbacks.
        AppDataStore.getCommonMenuLiveData().observeForever(observer)
    }

    // Index of the menu with the given id in the current menu list, 0 when it is not found.
    fun getMenuPosition(dispMenuId: String?): Int {
        // Example: ids [A, B, C] with "C" gives 2. An unknown "X" gives 0, the same result as the
        // first menu.
        return _menuList.value?.find { it.menuID.equals(dispMenuId) }?.let {
            _menuList.value?.indexOf(it)
        } ?: 0
    }

    fun loadData(menuId: String?) {
        // Does nothing until the common menu exists; the observer handles the later load. A given
        // menuId selects that menu, and null falls back to the site's focus menu.
        if (AppDataStore.getCommonMenu() != null) {
            updateMenuList()
            updateGnbRollingBannerList()
            menuId?.let {
                setCurrentMenuTo(it)
            } ?: setFocusMenu()
        }
    }

    private fun setFocusMenu() {
        // No site list or no focusMenuId leaves the position unchanged. postValue applies the
        // value asynchronously, even when called on the main thread.
        SiteListRepository.getSiteList(bridgeCallback.displayMall.siteNo)?.apply {
            focusMenuId?.let {
                _currentPosition.postValue(getMenuPosition(it))
            }
        }
    }

    private fun updateGnbRollingBannerList() {
        SiteListRepository.getSiteList(bridgeCallback.displayMall.siteNo)?.apply {
            // setValue throws off the main thread, hence the split. A null banner list becomes
            // empty, so observers never receive null.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                _mainRollingBannerList.value = mainBanrList ?: ArrayList()
            } else {
                _mainRollingBannerList.postValue(mainBanrList ?: ArrayList())
            }
        }
    }

    private fun updateMenuList() {
        SiteListRepository.getSiteList(bridgeCallback.displayMall.siteNo)?.apply {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                // Same thread split as the banner list; a null menu list is published as empty.
                _menuList.value = menuList ?: arrayListOf()
            } else {
                _menuList.postValue(menuList ?: arrayListOf())
            }
        }
    }

    public override fun onCleared() {
        AppDataStore.getCommonMenuLiveData().removeObserver(observer)
        super.onCleared()
    }

    /**
     * Unlike loadData, this is not gated on the common menu or the screen state.
     */
    fun refreshData() {
        updateMenuList()
        updateGnbRollingBannerList()
        setFocusMenu()
    }

    /**
     * setValue here requires the main thread. The null branch instead posts, through setFocusMenu.
     */
    @MainThread
    fun setCurrentMenuTo(menuId: String?) {
        menuId?.let {
            _currentPosition.setValue(getMenuPosition(it))
        } ?: setFocusMenu()
    }
}
