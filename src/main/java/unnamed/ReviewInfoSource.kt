/*
 * Declares the data source for review screens: each request takes a mall and request params and
 * reports its typed result to the given callback, one for registration info and one for
 * modification info.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.entity.GetReviewModInfo
import com.minolio.feature.product.review.data.entity.GetReviewRegiInfo
import unnamed.ResponseCallback2 as ResponseCallback

interface ReviewInfoSource {

    // 후기 등록 조회
    fun requestReviewInfo(
        displayMall: DisplayMall,
        params: RequestParams,
        listener: ResponseCallback<GetReviewRegiInfo>,
    )

    /**
     * 후기 수정 조회
     */
    fun requestModInfo(
        displayMall: DisplayMall,
        params: RequestParams,
        listener: ResponseCallback<GetReviewModInfo>,
    )
}
