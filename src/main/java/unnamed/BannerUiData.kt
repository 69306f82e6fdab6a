/*
 * Holds one rolling banner's image, spanned main title, subtitle, display options and source
 * banner, plus log and advert data that start null and stay mutable.
 */
package unnamed

import android.text.Spanned
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * 롤링 배너 한개 아이템에 대한 정보
 */
class BannerUiData(
    val imageData: ImageUiData,
    val mainTitle: Spanned,
    val subTitle: String,
    val uiOptions: RollingBannerUiOptions,
    val origin: BannerList,
) {
    var logData: ReactingLogData? = null

    var advertiseItem: AdvertiseItem? = null // 광고 관련 데이터
}
