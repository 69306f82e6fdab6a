package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.api.launch.abcmm.NoticeDiData
import com.minolio.base.data.entity.ChannelPopupItem
import com.minolio.base.data.entity.CommonMenu
import com.minolio.base.data.entity.EmorningPopup
import com.minolio.base.data.entity.LiveCommerceFloatInfo
import com.minolio.base.data.entity.MainPopupItem
import com.minolio.base.data.entity.SpecialBanr
import com.minolio.base.data.entity.SsgSpecialLogo
import com.minolio.base.data.entity.UserInfo

/**
 * In-memory store of the launch data the older screens read: the common menu (and the URL lists
 * derived from it), the member's user info, the live-commerce floating info, the special logo and
 * the popups of the main popup data. Everything is lost with the process; a restored screen finds
 * the common menu null.
 */
object AppDataStore {
    /** Parts of URLs whose web pages show no title bar (the common menu's noTitleList). */
    @JvmField
    var sHideTitleUrl: Array<String>? = null

    /** Parts of URLs whose web pages show no GNB (the common menu's noNavList). */
    @JvmField
    var sHideGnbUrl: Array<String>? = null

    /** True until the trip promotion popup has been posted once in this process. */
    @JvmField
    var isFirstEnterTrip = true

    private var menu: CommonMenu? = null
    private val commonMenuLiveData = MutableLiveData<CommonMenu>()
    private var liveCommerceInfo: LiveCommerceFloatInfo? = null
    private var ssgSpecialLogo: SsgSpecialLogo? = null

    @JvmStatic
    var userInfo: UserInfo? = null

    @JvmStatic
    var emorningDeliveryPopup: ArrayList<EmorningPopup>? = null

    @JvmStatic
    var eMorningServicePopup: ArrayList<MainPopupItem>? = null

    @JvmStatic
    var tripServicePopup: ArrayList<MainPopupItem>? = null

    @JvmStatic
    var channelPopupItem: ChannelPopupItem? = null

    @JvmStatic
    fun getCommonMenu(): CommonMenu? = menu

    /**
     * Stores the menu, refreshes the hidden-title and hidden-GNB URL lists and the live-commerce
     * info from it, then notifies the observers of [getCommonMenuLiveData]. A menu without those
     * lists clears them; one without live-commerce info keeps the info already held.
     */
    @JvmStatic
    fun setCommonMenu(commonMenu: CommonMenu) {
        menu = commonMenu
        sHideTitleUrl = commonMenu.noTitleList?.filterNotNull()?.toTypedArray()
        sHideGnbUrl = commonMenu.noNavList?.filterNotNull()?.toTypedArray()
        commonMenu.liveCommerceFloatInfo?.let { liveCommerceInfo = it }
        commonMenuLiveData.setOrPostValue(commonMenu)
    }

    @JvmStatic
    fun getCommonMenuLiveData(): LiveData<CommonMenu> = commonMenuLiveData

    /** The special banners of the common menu, null without a menu. */
    @JvmStatic
    val specialBanrList: ArrayList<SpecialBanr>?
        get() = menu?.specialBanrList

    /**
     * Link of the common menu's URL entry of the given type; the first match wins. "" without a
     * menu, without a matching entry or when that entry has no link.
     */
    @JvmStatic
    fun getUrlCommonUrlInfo(type: String): String {
        val urlInfo = menu?.commonUrlInfo?.firstOrNull { it != null && it.type == type } ?: return ""
        return urlInfo.lnkdUrl ?: ""
    }

    /**
     * Whether the given site shows the "new" badge on the bottom menu's category button: its
     * bottomMenuCtgNewBadgeYn is "Y" (any case). False without a menu or an entry for the site.
     */
    @JvmStatic
    fun getBottomMenuCtgNewBadgeYN(siteNo: String): Boolean {
        val site = menu?.siteList?.firstOrNull { it != null && it.siteNo?.trim() == siteNo } ?: return false
        return site.bottomMenuCtgNewBadgeYn.equals("Y", true)
    }

    /**
     * Whether the launch data changed after the common menu held here was served: the given last
     * update time is later than the menu's serverDateTime. Both are server timestamps of the same
     * format, so they compare as text. False without a menu or with either time missing.
     */
    @JvmStatic
    fun checkServerUpdate(infoLastUpdateDateTime: String?): Boolean {
        val menuDateTime = menu?.serverDateTime
        if (infoLastUpdateDateTime.isNullOrEmpty() || menuDateTime.isNullOrEmpty()) {
            return false
        }
        return infoLastUpdateDateTime > menuDateTime
    }

    @JvmStatic
    fun getLiveCommerceFloatInfo(): LiveCommerceFloatInfo? = liveCommerceInfo

    /** Stores the info and tells the floating buttons to update. */
    @JvmStatic
    fun setLiveCommerceFloatInfo(info: LiveCommerceFloatInfo?) {
        liveCommerceInfo = info
        EventBus.get().send("UPDATE_FLOATING_BTN")
    }

    @JvmStatic
    fun setSsgSpecialLogo(logo: SsgSpecialLogo?) {
        ssgSpecialLogo = logo
    }

    /** True while now lies in the special logo's display window ("yyyy/MM/dd HH:mm:ss" dates). */
    @JvmStatic
    val ssgSpecialLogoYN: Boolean
        get() = ssgSpecialLogo?.let { DateUtil.checkTimeWithCurTime(it.dispStrtDts, it.dispEndDts) } ?: false

    /** The notice the app loaded at start (see [MainMenuRepository.notice]). */
    @JvmStatic
    fun getNotice(): NoticeDiData? = MainMenuRepository.notice

    /** Whether the member held in [userInfo] is a VVIP member (mbrVvipYn "Y", any case). */
    @JvmStatic
    fun isVvip(): Boolean = "Y".equals(userInfo?.mbrVvipYn, true)
}
