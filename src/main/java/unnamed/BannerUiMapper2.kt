/*
 * Maps a banner to the big live banner UI data, and returns null for a null banner.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import unnamed.TDeptSsgLiveBigUiData as LiveBannerUiData

//TDept SsgLive Big 배너 UIData
fun getTDeptSsgLiveBigUiData(banner: BannerList?): LiveBannerUiData? {

    return banner?.run {
        // subtitlNm1 and subtitlNm2 are read as yyyy-MM-dd HH:mm:ss timestamps. The two flags
        // negate DateUtil's check for each one, and subtitlNm1 is also reformatted for display.
        LiveBannerUiData(
                ImageUiData.createBuilder(imgFileNm).build(),
                !DateUtil.isTodayBeforeThenWhen(subtitlNm1, "yyyy-MM-dd HH:mm:ss"),
                !DateUtil.isTodayBeforeThenWhen(subtitlNm2, "yyyy-MM-dd HH:mm:ss"),
                DateUtil.getDateFormat("yyyy-MM-dd HH:mm:ss", "MM월 dd일 HH:mm", subtitlNm1),
                dispCtgNm?:"",
                maiTitleNm1?:"",
                ssgOnlyYn.isTrueY(),
                lnkdUrl?:"",
                dtlLnkdUrl?:"",
                notiRegUrl?:"",
                this
        )
    }
}
