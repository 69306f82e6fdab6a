package unnamed

import com.admin.feature.urltest.data.datastore.ReqUrlTestCase
import com.admin.feature.urltest.data.entity.UrlTestCaseDiData
import com.admin.feature.urltest.data.entity.UrlTestCaseResult

import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

/**
 * Turns request outcomes into ApiResult values sent into the producer's channel.
 */
class ResultCallback(private val producerScope: ProducerScope<ApiResult<UrlTestCaseDiData>>) :
    ApiCallback<ReqUrlTestCase, UrlTestCaseResult> {
    /**
     * A cancelled retry is reported as an Error with no data.
     */
    override fun onRetryCancel() {
        ChannelUtil.offerSsg(
            producerScope,
            ApiResult.Error(
                null
            )
        )
    }

    /**
     * A null response gives Success with null data, not an Error.
     */
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqUrlTestCase?,
        response: UrlTestCaseResult?
    ) {
        ChannelUtil.offerSsg(
            producerScope,
            ApiResult.Success(response?.getData())
        )
    }

    override fun onResultError(
        request: ReqUrlTestCase?,
        response: UrlTestCaseResult?
    ): Boolean {
        ChannelUtil.offerSsg(
            producerScope,
            ApiResult.Error(response?.getData())
        )
        return false
    }
}
