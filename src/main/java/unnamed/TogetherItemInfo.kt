package unnamed

/**
 * The banner fields shared by the "together" units (a banner shown together with its items):
 * link, the two main and two sub titles, their text color and the banner's replacement text.
 */
interface TogetherItemInfo {
    /** 광고 배너 여부 */
    val isAdvert: Boolean
    val banrItemLnkdUrl: String
    val banrItemMainTitleNm1: String
    val banrItemMainTitleNm2: String
    val banrItemSubTitleNm1: String
    val banrItemSubTitleNm2: String
    val textColrCdVal: Int
    /** 배너 대체 텍스트 (접근성) */
    val banrRplcTextNm: String
}
