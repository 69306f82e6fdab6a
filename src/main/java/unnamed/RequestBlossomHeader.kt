package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import com.minolio.base.presentation.gnb.GnbBlossomViewUiData
import javax.inject.Inject

/**
 * Loads a blossom store's header: the store's information with the menu it opens on (the page of
 * [ParamData.webUrl] when one is given), mapped to the header's view data.
 */
class RequestBlossomHeader @Inject constructor(private val repository: StoreRepository) {

    /** Null when the header could not be loaded or names no current menu. */
    suspend operator fun invoke(displayMall: DisplayMall, paramData: ParamData): CurrentMenuState? =
        repository.loadHeader(displayMall, paramData.spcshopId, paramData.webUrl)?.toCurrentMenuState()

    private fun BrandStoreCategoryData.toCurrentMenuState(): CurrentMenuState? {
        val current = menuCurrent ?: return null
        // The menu bar data carries the store's colours with their defaults (white, black icons).
        val menuBar = menu
        val header = HeaderUiData(
            spcshopNm = spcshopNm.orEmpty(),
            headerImageUrl = mobileOption?.blossomEnlargeImg,
            logoImageUrl = mobileOption?.logoImg,
            bgColor = menuBar.bgColor,
            iconType = menuBar.iconColor,
            searchColor = mobileOption?.searchColor,
            clipInfo = clipInfo,
            shareInfo = shareInfo
        )
        val menuList = MenuListUiData(menuBar.bgColor, menuBar.iconColor, menuTree)
        return CurrentMenuState(current, GnbBlossomViewUiData(header, menuList, menuBar))
    }
}
