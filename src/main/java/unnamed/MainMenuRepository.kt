/*
 * Holds the main menu data as process-wide state and publishes its parts through LiveData.
 * Assigning commonMenu is the entry point. Its setter builds siteListKey, fills the floating,
 * corner, tooltip, app bar and badge data, and works out whether site 7025 is present. It then
 * stores the value and signals readiness through commonMenuLiveData. Each read of refreshImg
 * rotates through the refresh image list for the current top mall. userInfo passes an ID on to the
 * analytics managers.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.api.launch.abcmm.AppBarDiData
import com.api.launch.abcmm.BigEventFloatingInfoItemDiData
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.api.launch.abcmm.NoticeDiData
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.api.launch.abcmm.SpecificDiData
import com.api.launch.abcmm.TooltipInfoDiData
import com.api.launch.foreground.data.Info3Info1DiData
import com.api.launch.option.data.PopupItemDiData
import com.api.launch.option.data.TalkWriteFloatingInfo
import com.api.launch.setup.data.CommonMenuDiData
import com.api.launch.setup.data.MenuListDiData
import com.api.launch.setup.data.RefreshImgDiData
import com.api.launch.setup.data.RefreshImgMapDiData
import com.api.launch.setup.data.SiteListDiData
import com.minolio.login.data.entity.front.UserInfo

object MainMenuRepository {
    const val URL_TYPE_ARRIVAL_NOTI = "arrivalNoti"
    /**
     * Set by either onStartMenuInit or checkStartMenuReady. Only onStartMenuInit checks it first.
     */
    var isInitStartMenu = false
    private val _commonMenuLiveData = MutableLiveData<Boolean>()
    private val _info2LiveData =  MutableLiveData<Boolean>()
    @JvmStatic
    var commonMenu: CommonMenuDiData? = null
        set(value) {
            // siteListKey and the site menus change only when siteList is non-null. A null list
            // keeps the previous key.
            value?.siteList?.let { siteList ->
                this.siteListKey = buildSiteListKey(siteList)
                SiteMenuManager.fabricateSiteList(siteList)
            }
            liveCommerceFloatInfo = value?.liveCommerceFloatInfo
            setBigEventInfo(value?.bigEventFloatingInfo)
            // Missing lists are published as empty lists rather than null, so observers always
            // receive a list.
            val seasonCornrInfo = value?.seasonCornrDataInfo ?: ArrayList()
            seasonCornrLiveData.setOrPostValue(seasonCornrInfo)
            groupComCornrLiveData.setOrPostValue(value?.groupComCornrDataInfo ?: ArrayList())
            serviceFloatingLiveData.setOrPostValue(value?.serviceFloatingInfo ?: ArrayList())
            // Badges are cleared and rebuilt only when siteList is non-null. Otherwise the
            // previous badges stay.
            updateBottomMenuBadges(value?.siteList)
            tooltipInfoLiveData.setOrPostValue(value?.tooltipInfo?.safeGet(0))
            appBarLiveData.setOrPostValue(value?.appBar)
            var grocerySiteValid = false
            val siteList = value?.siteList
            if (siteList != null && siteList.isNotEmpty()) {
                siteList.forEach {
                    // return@forEach only skips to the next item. The result is the same once a
                    // match is found.
                    if (it?.getSiteNo() == "7025") {
                        grocerySiteValid = true
                        return@forEach
                    }
                }
            }
            // Assigned through value, which LiveData allows only on the main thread. Its observers
            // run before the field below is stored, so they still see the previous commonMenu.
            grocerySiteValidLiveData.value = grocerySiteValid


            // Must come before checkStartMenuReady, which reads commonMenu through this property
            // and would otherwise see the old value.
            field = value
            checkStartMenuReady()
        }

    @JvmStatic
    val commonMenuLiveData: LiveData<Boolean>
        get() = _commonMenuLiveData
    val info2LiveData: LiveData<Boolean>
        get() = _info2LiveData

    @JvmField
    var notice: NoticeDiData? = null
    val bigEventFloatingLiveData = MutableLiveData<ArrayList<BigEventFloatingInfoItemDiData?>>(arrayListOf())
    @JvmStatic
    val seasonCornrLiveData = MutableLiveData<ArrayList<SeasonCornrDataInfoItemDiData>>(arrayListOf())
    @JvmStatic
    val groupComCornrLiveData = MutableLiveData<ArrayList<GroupComCornrDataInfoDiData>>(arrayListOf())
    @JvmStatic
    val serviceFloatingLiveData = MutableLiveData<ArrayList<ServiceFloatingInfoDiData>>(arrayListOf())
    @JvmStatic
    val tooltipInfoLiveData = MutableLiveData<TooltipInfoDiData?>()
    val appBarLiveData = MutableLiveData<AppBarDiData?>()
    @JvmStatic
    val refreshImgMapLiveData = MutableLiveData<RefreshImgMapDiData>()
    var ssgRefreshIndex = 0
    var smallRefreshIndex = 0
    /**
     * Each mall keeps its own rotation index, so switching malls does not reset the others.
     */
    var deptRefreshIndex = 0
    var emallRefreshIndex = 0

    // Returns the next refresh image of the current mall's list, wrapping around at its end.
    @JvmStatic
    val refreshImg: RefreshImgDiData?
        get() {
            refreshImgMapLiveData.value?.let {
                // Example for site 6004 with three small images: index 2 returns the third image
                // and resets to 0, so the next read returns the first. Reading this property
                // advances the index, so each read returns a different image.
                if (MallManager.getTopDisplayMall().siteNo == "6004") {
                    it.smallRefreshImgList?.let { list ->
                        list.safeGet(smallRefreshIndex).also { data ->
                            if (smallRefreshIndex + 1 >= list.size) {
                                smallRefreshIndex = 0
                            } else {
                                smallRefreshIndex += 1
                            }
                            return data
                        }
                    }
                } else if (MallManager.getTopDisplayMall().siteNo == "6009") {
                    it.deptRefreshImgList?.let { list ->
                        list.safeGet(deptRefreshIndex).also { data ->
                            if (deptRefreshIndex + 1 >= list.size) {
                                deptRefreshIndex = 0
                            } else {
                                deptRefreshIndex += 1
                            }
                            return data

                        }
                    }
                } else if (MallManager.getTopDisplayMall().isEmartMallOrGrocery()) {
                    it.emallRefreshImgList?.let { list ->
                        list.safeGet(this.emallRefreshIndex).also { data ->
                            if (emallRefreshIndex + 1 >= list.size) {
                                emallRefreshIndex = 0
                            } else  {
                                emallRefreshIndex += 1
                            }
                            return data
                        }
                    }

                } else {
                    // Any mall that is not 6004, not 6009 and not an emart mall or grocery uses
                    // the ssg list. A null list for the chosen mall falls through to null.
                    it.ssgRefreshImgList?.let { list ->
                        list.safeGet(ssgRefreshIndex).also { data ->
                            if (ssgRefreshIndex + 1 >= list.size) {
                                ssgRefreshIndex = 0
                            } else {
                                ssgRefreshIndex += 1
                            }
                            return data
                        }
                    }
                }
            }
            return null
        }
    @JvmField
    var specific: SpecificDiData? = null
    @JvmField
    var hotelMainPopup: ArrayList<PopupItemDiData>? = null
    @JvmField
    var flightMainPopup: ArrayList<PopupItemDiData>? = null
    @JvmField
    var talkWriteFloatingInfo: TalkWriteFloatingInfo? = null
    @JvmStatic
    var liveCommerceFloatInfo: LiveCommerceFloatInfoDiData? = null
        set(value) {
            field = value
            // Sent on every assignment, even if the value has not changed.
            EventBus.get().send("UPDATE_FLOATING_BTN")
        }
    var agreeUrl = ""
        set(value) {
            field = value
        }

    @JvmStatic
    var userInfo: UserInfo? = null
        set(value) {
            field = value
            var mktgId: String? = null
            // A non-empty marketing member ID is passed to Braze, Analytics and Airbridge, and the
            // setter returns early. A null or empty ID falls through to the pcid.
            value?.mktgSvcMbrId?.let {
                if (it.isNotEmpty()) {
                    mktgId = it
                }
                mktgId?.let { m ->
                    BrazeManager.setUserId(m)
                    AnalyticsManager.setUserId(m)
                    AirbridgeManager.setUserId(m, true)
                    return
                }
            }
            // When the ID falls back to the pcid, Braze is not updated and Airbridge receives
            // false.
            AnalyticsManager.setUserId(LoginChecker.getPcid().orEmpty())
            AirbridgeManager.setUserId(LoginChecker.getPcid().orEmpty(), false)

        }

    val bottomMenuCtgNewBadgeMap = HashMap<String,Boolean>()

    private val grocerySiteValidLiveData = MutableLiveData<Boolean>(false)
    val isGrocerySiteValidLiveData: LiveData<Boolean>
        get() = grocerySiteValidLiveData
    @JvmStatic
    val isGrocerySiteValid : Boolean
        get() = isGrocerySiteValidLiveData.value ?: false
    var siteListKey: String = ""

    @JvmStatic
    fun onStartMenuInit() {
        // Publishes true at most once. A second call after isInitStartMenu is set does nothing.
        if (StaticDataHolder.isDataValid && commonMenu != null) {
            if (!isInitStartMenu) {
                isInitStartMenu = true
                _commonMenuLiveData.value = true
            }
        }
    }

    @JvmStatic
    fun setInfo2LiveData(isReady: Boolean) {
        _info2LiveData.value = isReady
    }

    @JvmStatic
    fun setBigEventInfo(bigEventFloatingInfo: List<BigEventFloatingInfoItemDiData?>?) {
        val list = ArrayList<BigEventFloatingInfoItemDiData?>()
        bigEventFloatingInfo?.forEach {
            // Drops items whose siteNo is 6005. Null items are kept, since TextUtils.equals(null,
            // "6005") is false.
            if (!TextUtils.equals(it?.siteNo, "6005")) {
                list.add(it)
            }
        }
        bigEventFloatingLiveData.setOrPostValue(list)
    }

    private fun checkStartMenuReady() {
        // Unlike onStartMenuInit, this publishes true on every commonMenu assignment whenever the
        // data is valid.
        if (StaticDataHolder.isDataValid && commonMenu != null) {
            isInitStartMenu = true
            _commonMenuLiveData.value = true
        }
    }

    private fun updateBottomMenuBadges(siteList: List<SiteListDiData?>?){
        if (siteList == null) return

        bottomMenuCtgNewBadgeMap.clear()
        bottomMenuCtgNewBadgeMap.also { map->
            siteList.forEach {
                it?.let {list->
                    list.getSiteNo()?.let { siteNo ->
                        map[siteNo] =list.bottomMenuCtgNewBadgeYn.equals("Y", true)
                    }
                }
            }
        }

        // Sent after the map is rebuilt, so listeners read the new badges.
        EventBus.get().send("UPDATE_APPBAR_CATEGORY_NEW")

    }

    fun getBottomMenuCtgNewBadgeYN(siteNo : String) : Boolean {
        // Sites missing from the map count as having no badge.
        return bottomMenuCtgNewBadgeMap.getOrDefaultSafe(siteNo, false) ?: false

    }

    private fun buildSiteListKey(siteList: List<SiteListDiData?>?): String {
        // Joins every non-null menu of every site in list order. For example, menuNo 10 with start
        // "S" and end "E", followed by menuNo 11 with start "T" and end "F", gives "10SE11TF". A
        // null siteList gives an empty key.
        return siteList?.let {
            ArrayList<MenuListDiData?>().apply {
                siteList.forEach { siteListItem ->
                    addAll(siteListItem?.menuList ?: emptyList())
                }
            }.let { menuList ->
                menuList.filterNotNull().joinToString("") {
                    formatMenuList(it)
                }
            }
        } ?: ""
    }

    private fun formatMenuList(it: MenuListDiData): CharSequence {
        return "${it.menuNo}${it.dispStrtDts}${it.dispEndDts}"
    }

    @JvmStatic
    fun checkServerUpdate(info1DiData: Info3Info1DiData): Boolean {
        val newCommonMenuKey = buildSiteListKey(info1DiData.siteList)
        // Reports an update only when both keys are non-empty and differ. It is false before the
        // first commonMenu with menus, and false when the new list has no menus.
        return siteListKey.isNotEmpty() && newCommonMenuKey.isNotEmpty() && siteListKey != newCommonMenuKey
    }
}
