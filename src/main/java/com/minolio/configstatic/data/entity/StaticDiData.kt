/*
 * Holds a static configuration tree as nested data classes: URL lists, a footer with site contact
 * details, a CDN image map, navigation-block rules, search domains and per-feature settings. No
 * type here has methods of its own beyond the generated data-class members, so values are only
 * read from the tree. Almost every leaf is nullable, including Booleans and numeric-looking
 * settings kept as Strings, so readers must handle null and parse values themselves.
 */
package com.minolio.configstatic.data.entity

import com.web.data.entity.LayoutWebUrlDiData

/**
 * Every property except torsaLor is nullable, so any of them may be absent; an torsaLor value
 * is required whenever this class is built. cdnImgItems and noNativeSpcshopIdList are var and
 * count in equals and hashCode, so reassigning either changes both.
 */
data class StaticDiData(
    val commonUrlInfo: ArrayList<CommonUrlInfo>?,
    val ver: String?,
    val adTrackingUrl: String?,
    val footer: Footer?,
    var cdnImgItems: HashMap<String, HashMap<String, HashMap<String, HashMap<String, CdnImgItem>>>>?,
    val noNativeDispCmptIdList: ArrayList<String>?,
    var noNativeSpcshopIdList: ArrayList<String>?,
    val holidaySpcshopIdList: ArrayList<String>?,
    val search: Search?,
    val layoutWebUrls: ArrayList<LayoutWebUrlDiData>?,
    val thirdPartyAppInfo: ThirdPartyAppInfo?,
    val navigationBlockInfo: NavigationBlockInfo?,
    val siteCd: String?,
    val torsaLor: TorsaLorConfig,
    val dynamicMessage: DynamicMessage?,
    val isFindBugByEmployee: Boolean?,
    val whiteDomainList: ArrayList<String>?,
    val onlyWebViewUrls: OnlyWebViewUrls?,
    val newBrandStoreSubCategory: Boolean?
) {
    /**
     * The type is a free-form String rather than an enum, so any value is accepted.
     */
    data class CommonUrlInfo(
        val title: String?,
        val lnkdUrl: String?,
        val type: String?
    )

    /**
     * Holds two alternative domain strings; nothing in this class picks between them.
     */
    data class AutoSearchDomain(
        val qa: String?,
        val real: String?,
    )

    data class Search(
        val autoSearchDomain: AutoSearchDomain?,
    )

    /**
     * Holds a flat set of nullable link strings, plus the menu entries and a site-info block.
     */
    data class Footer(
        val personInfoLnkdUrl: String?,
        val footerMenuList: ArrayList<FooterMenuList>?,
        val clauseInfoLnkdUrl: String?,
        val ssgInfoMap: MallInfoSsgMap?,
        val emallPcLnkdUrl: String?,
        val sdeptPcLnkdUrl: String?,
        val smallPcLnkdUrl: String?,
        val ssgPcLnkdUrl: String?,
        val tradersPcLnkdUrl: String?,
        val tvPcLnkdUrl: String?,
        val youthProtectionLnkdUrl: String?,
        val sivPcLnkdUrl: String?,
        val outletPcLnkdUrl: String?,
        val morningPcLnkdUrl: String?,
        val casamiaPcLnkdUrl: String?,
        val chicorPcLnkdUrl: String?,
        val tripPcLnkdUrl: String?,
        val starbucksPcLnkdUrl: String?
    )

    data class FooterMenuList(
        val lnkdUrl: String?,
        val menuDispNm: String?
    )

    /**
     * Contact entries are lists where each item carries its own siteNo, so a lookup for one site
     * must filter by that field.
     */
    data class MallInfoSsgMap(
        val csTel: ArrayList<CsTel>?,
        val businessInfo: String?,
        val text: String?,
        val usafeNm: String?,
        val siteNm: String?,
        val businessInfoLnkdUrl: String?,
        val csEmail: ArrayList<CsEmail>?,
        val usafeLnkdUrl: String?,
        val tripInfo: String?,
        val usafeTitle: String?,
        val usafeText: String?,
        val consumerDisputeLink: String?,
        val consumerDisputeText: String?,
        val ttouText: String?,
        val usafeLinkText: String?,
        val usafeLink: String?,
        val companyLink: String?,
        val ttouLink: String?,
        val partnerLink: String?
    )

    /**
     * Pairs one phone number with the siteNo it belongs to.
     */
    data class CsTel(
        val siteNo: String?,
        val telNo: String?,
    )

    data class CsEmail(
        val emailAddr: String?,
        val siteNo: String?,
    )

    /**
     * Wraps a single nullable list in a property named and.
     */
    data class ThirdPartyAppInfo(
        val and: ArrayList<ThirdPartyAppInfoItem>?,
    )

    data class ThirdPartyAppInfoItem(
        val scheme: String?,
        val appStoreUrl: String?,
    )

    data class NavigationBlockInfo(
        val aos: NavigationBlockInfoSet?,
    )

    /**
     * shouldApply is a nullable Boolean, so null stays distinct from false.
     */
    data class NavigationBlockInfoSet(
        val shouldApply: Boolean?,
        val title: String?,
        val message: String?,
        val buttonTitle: String?,
        val navigationBlockList: ArrayList<NavigationBlockInfoItem>?,
    )

    data class NavigationBlockInfoItem(
        val blockScreenName: String?,
        val fallbackUrl: String?,
        val patternUrl: String?,
        val isFallbackPageNeeded: Boolean?,
    )

    /**
     * Reached only after four String-keyed map lookups on cdnImgItems; width and height are
     * non-null Ints, unlike url.
     */
    data class CdnImgItem(
        val url: String?,
        val width: Int,
        val height: Int
    )

    /**
     * isB2E and isMemberShip are var, so changing them after construction also changes equals and
     * hashCode. refreshInterval is a String and must be parsed before it is used as a number.
     */
    data class TorsaLorConfig(
        val callYn: String?,                            // API 콜 유무
        val isAll: Boolean?,                            // 전체 온/오프 체크
        var isB2E: Boolean?,                            // 직원 대상 온/오프
        var isMemberShip: Boolean?,
        val defaultLinkUrl: String?,                    // 기본 이동 url
        val refreshInterval: String?,                   // 설정된 주기값
    )

    /**
     * requestInterval is also kept as a String.
     */
    data class DynamicMessage (
        val requestInterval: String? //동적 메시지 요청 주기
    )

    data class OnlyWebViewUrls(
        val and: ArrayList<OnlyWebViewUrl>?
    )

    /**
     * Build bounds are Strings; ordering them as text would put "10" before "9", so compare them
     * as numbers after parsing.
     */
    data class OnlyWebViewUrl(
        val url: String?,               // WebView 전환 대상 URL
        val minAppBuildNo: String?,     // App 최소 빌드 번호
        val maxAppBuildNo: String?      // App 최대 빌드 번호
    )
}
