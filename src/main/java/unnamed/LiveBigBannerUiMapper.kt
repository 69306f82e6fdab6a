package unnamed

import com.api.banner.data.entity.BannerList

/**
 * SSG live big banner. Like the department variant (getTDeptSsgLiveBigUiData), subtitlNm1 and
 * subtitlNm2 carry the broadcast start and end as yyyy-MM-dd HH:mm:ss; the start is shown split
 * into a date (MM월 dd일) and a time (HH:mm). A null banner gives null.
 */
fun getTSsgLiveBigUiData(banner: BannerList?): LiveBigBannerUiData? {
    return banner?.run {
        LiveBigBannerUiData(
            imageData = ImageUiData.createBuilder(imgFileNm).setReplaceText(banrRplcTextNm).build(),
            bannerLink = dtlLnkdUrl ?: "",
            isSellingStart = !DateUtil.isTodayBeforeThenWhen(subtitlNm1, "yyyy-MM-dd HH:mm:ss"),
            isSellingEnd = !DateUtil.isTodayBeforeThenWhen(subtitlNm2, "yyyy-MM-dd HH:mm:ss"),
            mainTitle = maiTitleNm1 ?: "",
            // While live, the alarm button turns into the player link.
            alarmLink = lnkdUrl ?: "",
            noticeLink = notiRegUrl ?: "",
            isSsgOnly = ssgOnlyYn.isTrueY(),
            categoryName = dispCtgNm ?: "",
            date = DateUtil.getDateFormat("yyyy-MM-dd HH:mm:ss", "MM월 dd일", subtitlNm1) ?: "",
            time = DateUtil.getDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", subtitlNm1) ?: "",
            origin = this
        )
    }
}
