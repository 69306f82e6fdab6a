/*
 * Immutable display values for a delivery-type component, plus two mutable fields assigned after
 * construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * 배송유형 컴포넌트
 */
data class TEmDeliveryWidget02ContentUiData(
    val isStarDelivery: Boolean,
    val bgColor: Int,
    val desc1: String,
    val desc2: String,
    val iconData: ImageUiData,
    val shppTypeNm: String,
    val linkUrl: String,
    val banrId: String,
    val useNewBadge: Boolean,
) {
    /**
     * Declared in the class body, so equals, hashCode and copy leave it out.
     */
    var finishAction: (() -> Unit)? = null
    var logData: ReactingLogData? = null
}
