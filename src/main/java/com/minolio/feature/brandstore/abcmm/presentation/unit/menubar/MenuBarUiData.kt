package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar

import android.util.Size
import com.api.like.data.LikeInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BrandStoreMenuBarSelectionUiData
import unnamed.ShareInfo

/**
 * 브랜드스토어 상단 MenuBar UiData
 *
 * [bgColor] and [iconColor] are colour strings ("#FFFFFF") and icon types ("BLACK"); [selectionUiData]
 * holds the menu tree shown when the menu is opened. The display flags below are not constructor
 * properties, so copy() does not carry them.
 */
data class MenuBarUiData(
    val spcShopId: String?,
    val spcShopNm: String?,
    val bgColor: String,
    val iconColor: String,
    val logoImgUrl: String?,
    val likeInfo: LikeInfo?,
    val shareInfo: ShareInfo?,
    val selectionUiData: BrandStoreMenuBarSelectionUiData?
) {
    var logData: ReactingLogData? = null

    var isDisplayTextLogo: Boolean = false
    var isUsingSearchButton: Boolean = false
    var isUsingLikeButton: Boolean = false
    var isUsingShareButton: Boolean = false
    var isUsingAppBarCategory: Boolean = false
    var isBaroQuickCart: Boolean = false

    var logoGravity: LogoGravity = LogoGravity.LEFT

    /** Largest logo image size in dp. */
    var logoMaxSize: Size = Size(120, 30)

    enum class LogoGravity {
        LEFT,
        CENTER
    }
}

/** A module store centres its logo like its text title; other stores put it after the menu button. */
fun BrandStoreDisplayPolicy.Companion.getLogoGravity(spcshopDivCd: String?): MenuBarUiData.LogoGravity =
    if (spcshopDivCd == BrandStoreDisplayPolicy.DIV_CD_MODULE) MenuBarUiData.LogoGravity.CENTER else MenuBarUiData.LogoGravity.LEFT
