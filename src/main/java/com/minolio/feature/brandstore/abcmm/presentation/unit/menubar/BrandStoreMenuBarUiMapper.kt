/*
 * Converts brand store data into the menu bar's UI data. Missing colors fall back to defaults, and
 * the logo URL, like info, share info and submenu selection data are copied across. Then the
 * display flags, logo gravity and logo max size are set from BrandStoreDisplayPolicy according to
 * spcshopDivCd.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import unnamed.getBrandStoreMenuBarSelectionUiData
import unnamed.isValid

/**
 * null 혹은 빈 문자열일때 대체값으로 변환
 */
fun valueOrDefault(value: String?, default: String): String {
    // isNullOrEmpty smart-casts value to a non-null String in the else branch, so null falls back
    // to default, but a whitespace-only value is not empty and is returned unchanged.
    return if (value.isNullOrEmpty()) default else value
}

/**
 * 브랜드 스토어 DiData를 MenuBar UiData로 매핑한다.
 * 데이터값에 따른 스토어 타입별 분기처리를 이곳에서 한다.
 * (DiData -> MenuBar UiData 매핑)
 *
 * [brandStoreDiData] BrandStore Di Data
 * return [MenuBar UiData]
 */
fun getBrandStoreMenuBarUiData(brandStoreDiData: BrandStoreDiData) = MenuBarUiData(
    spcShopId = brandStoreDiData.spcshopId,
    spcShopNm = brandStoreDiData.spcshopNm,
    bgColor = valueOrDefault(brandStoreDiData.mobileOption?.bg, "#FFFFFF"),
    iconColor = valueOrDefault(brandStoreDiData.mobileOption?.iconType, "BLACK"),
    logoImgUrl = brandStoreDiData.mobileOption?.logoImg,
    likeInfo = brandStoreDiData.clipInfo,
    shareInfo = brandStoreDiData.shareInfo,
    selectionUiData = getBrandStoreMenuBarSelectionUiData(brandStoreDiData.menuTree)
).apply {
    // The text logo is shown only when the policy allows it for this division code and the shop
    // name also passes isValid.
    this.isDisplayTextLogo = BrandStoreDisplayPolicy.useTextLogo(brandStoreDiData.spcshopDivCd) && brandStoreDiData.spcshopNm.isValid()
    this.isUsingSearchButton = BrandStoreDisplayPolicy.useSearchButton(brandStoreDiData.spcshopDivCd)
    // The like and share buttons also need their info objects, so a null clipInfo hides the like
    // button even when the policy enables it.
    this.isUsingLikeButton = BrandStoreDisplayPolicy.useLikeButton(brandStoreDiData.spcshopDivCd) && brandStoreDiData.clipInfo != null
    this.isUsingShareButton = BrandStoreDisplayPolicy.useShareButton(brandStoreDiData.spcshopDivCd) && brandStoreDiData.shareInfo != null
    this.isUsingAppBarCategory = BrandStoreDisplayPolicy.useAppBarCategory(brandStoreDiData.spcshopDivCd)
    this.isBaroQuickCart = BrandStoreDisplayPolicy.isBaroQuick(brandStoreDiData.spcshopDivCd)
    this.logoGravity = BrandStoreDisplayPolicy.getLogoGravity(brandStoreDiData.spcshopDivCd)
    this.logoMaxSize = BrandStoreDisplayPolicy.getLogoMaxSize(brandStoreDiData.spcshopDivCd)
}
