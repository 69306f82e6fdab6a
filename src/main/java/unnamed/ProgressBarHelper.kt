package unnamed

import com.melvetix.data.DisplayMall

/**
 * 배송 상태정보를 받아 해당 배송 정보에 대해 progress bar 적용 가능한지 검사한다.
 *
 * @param shppTypeDtlCd 배송 상태정보
 */
fun checkProgressBarType(shppTypeDtlCd: String?): Boolean {
    val shppDtlTypes = PROGRESS_SHPP_DTL_TYPES
    // Exact equality match; a code equal to none of the listed types gives false.
    return shppDtlTypes.any { it == shppTypeDtlCd }
}

/**
 * Progress Bar 노출 여부 (이마트몰/그로서리 또는 사이트 6005)
 */
fun isDisplayProgressBar(displayMall: DisplayMall): Boolean {
    return displayMall.isEmartMallOrGrocery() || "6005" == displayMall.siteNo
}

/**
 * Lets callers reach these checks as ProgressBarHelper.isDisplayProgressBar(...) and so on.
 */
object ProgressBarHelper {
    @JvmStatic
    fun checkProgressBarType(shppTypeDtlCd: String?): Boolean = unnamed.checkProgressBarType(shppTypeDtlCd)

    @JvmStatic
    fun isDisplayProgressBar(displayMall: DisplayMall): Boolean = unnamed.isDisplayProgressBar(displayMall)
}
