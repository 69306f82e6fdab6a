package unnamed

/**
 * One optional image banner plus a non-null list of text banners.
 */
class BannerData2(
    val imgBanr: Banner?, // 이미지 배너
    val txtBanrList: ArrayList<BannerInfo2> // 문구배너
)
