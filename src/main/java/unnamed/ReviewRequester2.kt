/*
 * Contract for review modify and register requests for a DisplayMall. Results come back through a
 * typed ResponseCallback2 instead of a return value.
 */
package unnamed

import com.api.abcmm.result.Result
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.entity.ReviewRegResult

interface ReviewRequester2 {

    fun requestMod(

        displayMall: DisplayMall,
        params: RequestParams2,
        dataCallback: ResponseCallback2<Result?>,
    )

    fun requestRegi(
        displayMall: DisplayMall,
        params: RequestParams2,
        dataCallback: ResponseCallback2<ReviewRegResult?>,
    )
}
