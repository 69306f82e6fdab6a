package com.api.launch.setup.data

import com.api.banner.data.entity.BannerList
import com.api.launch.abcmm.NoNativeListDiData
import com.api.launch.abcmm.UsageDiData

/**
 * '설정'에서 관리하는 현재 사이트 정보
 *
 * @param siteNo String? 사이트 번호
 * @param usageSiteNo String? 사이트 번호 ([getSiteNo]가 반환하는 값)
 * @param siteNm String? 사이트 이름
 * @param siteDomain String? 사이트 도메인
 * @param menuList ArrayList<MenuListDiData>? 서브 메뉴 리스트
 * @param mainBanrList ArrayList<BannerList>? 메인 배너 리스트
 * @param etcUrlList ArrayList<EtcUrlListDiData>? 기타 URL 리스트
 * @param usage UsageDiData? 이용약관
 * @param noNativeList ArrayList<NoNativeListDiData>? 네이티브 미구현 목록
 */
data class SiteListDiData (
    // 사이트 번호
    private val siteNo: String? = null,

    // 사이트 번호, getSiteNo()로 조회
    private val usageSiteNo : String? = null,

    // 사이트 이름
    var siteNm: String? = null,

    // 사이트 도메인
    var siteDomain : String? = null,

    // 서브 메뉴 리스트
    @JvmField var menuList: ArrayList<MenuListDiData>? = null,

    // 메인 배너 리스트
    @JvmField var mainBanrList: ArrayList<BannerList>? = null,

    // 하단 탭 메뉴 상단 뉴마크 노출 여부 "Y"(ON),"N"(OFF)
    var bottomMenuCtgNewBadgeYn : String? = null,

    // 기타 URL 리스트
    var etcUrlList: ArrayList<EtcUrlListDiData>? = null,

    // 이용약관
    @JvmField var usage: UsageDiData? = null,

    // 네이티브 미구현 목록
    var noNativeList: ArrayList<NoNativeListDiData>? = null,

    //전체 new 이미지 버전
    var totalSvcNewImg : String? = null,

    // 포커스 메뉴 ID
    @JvmField var focusMenuId: String? = null

) {
    // 서브 메뉴 리스트 필터링전 원본 데이터, 설정 시 전달받은 리스트의 복사본을 저장한다.
    var originMenuList : ArrayList<MenuListDiData>? = null
        set(menuList) {
            // Stores a shallow copy, so later add or remove on the passed-in list (such as
            // filtering menuList) leaves this original intact, while the elements themselves stay
            // shared. Null clears it.
            field = if (menuList != null) ArrayList(menuList) else null
        }

    /**
     * Returns usageSiteNo, not siteNo. siteNo is private and has no getter of its own.
     */
    fun getSiteNo(): String? = usageSiteNo

    /**
     * originMenuList is declared in the body, so it is left out of this text and out of the data
     * class equals, hashCode and copy.
     */
    override fun toString(): String {
        return "SiteListDiData(siteNo=${siteNo}, usageSiteNo=${usageSiteNo}, siteNm=${siteNm}, siteDomain=${siteDomain}, menuList=${menuList}, mainBanrList=${mainBanrList}, bottomMenuCtgNewBadgeYn=${bottomMenuCtgNewBadgeYn}, etcUrlList=${etcUrlList}, usage=${usage}, noNativeList=${noNativeList}, totalSvcNewImg=${totalSvcNewImg}, focusMenuId=${focusMenuId})"
    }
}
