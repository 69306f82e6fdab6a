/*
 * Holds a banner with its image and colors; logData is set later and, declared in the body, is
 * ignored by equals.
 */
package unnamed

import androidx.annotation.ColorInt

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * [BannerList]를 포장한 화면 구현용 데이터 클래스
 */

data class TColorRollingBannerInnerUiData(
    val imageData: ImageUiData,
    val origin: BannerList,
    @ColorInt val txtColor: Int,
    @ColorInt val bgColor: Int
) {
    var logData: ReactingLogData? = null
}
