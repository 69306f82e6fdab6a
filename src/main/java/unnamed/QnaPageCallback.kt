/*
 * Receives the outcome of one QnA page request and pushes it as an ApiResult into the flow channel
 * given at construction. Success data is used directly when it is already RQData, otherwise it is
 * converted through Gson; errors and retry cancellation are sent as Error results. Before sending,
 * the QnA item list is cut to the pageSize parameter when that parameter parses as an integer.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult
import unnamed.ApiCallback.ApiRequestCallback

class QnaPageCallback(
    private val params: RequestParams,
    private val channel: ProducerScope<ApiResult<RQData>>
) : ApiRequestCallback<ApiRequestSender<*>?, GetCommonData<*>>() {

    override fun onRetryCancel() {
        val apiResult = ApiResult.Error<RQData>(null)
        val total = params.getString("pageSize")?.toIntOrNull()
        if (total != null) {
            // 목록을 pageSize 개수만큼만 남긴다.
            apiResult.data?.itemQnA?.itemQnaList?.let { qnaList ->
                val subList = qnaList.take(total).toMutableList()
                qnaList.clear()
                qnaList.addAll(subList)
            }
        }
        channel.offerSsg(apiResult)
        super.onRetryCancel()
    }

    override fun onResultError(request: ApiRequestSender<*>?, response: GetCommonData<*>?): Boolean {
        val result = ApiResult.Error(response?.data as? RQData)
        val total = params.getString("pageSize")?.toIntOrNull()
        if (total != null) {
            // take copies the first pageSize items before clear, so the list keeps them in order:
            // pageSize "10" with 12 items leaves 10, a non-numeric pageSize skips the cut, and a
            // negative one makes take throw IllegalArgumentException.
            result.data?.itemQnA?.itemQnaList?.let { qnaList ->
                val subList = qnaList.take(total).toMutableList()
                qnaList.clear()
                qnaList.addAll(subList)
            }
        }
        channel.offerSsg(result)
        return false
    }

    override fun onResultSuccess(bCacheData: Boolean, request: ApiRequestSender<*>?, response: GetCommonData<*>?) {
        val result: ApiResult<RQData> = if (response?.data is RQData) {
            ApiResult.Success(response.data as RQData)
        } else {
            // Serializes the untyped data to JSON and reads it back as RQData; a null response or
            // a null parse result becomes Error(null).
            val obj = response?.let { Gson().fromJson(Gson().toJson(it.data), RQData::class.java) }
            obj?.let { ApiResult.Success(it) } ?: ApiResult.Error(null)
        }

        val total = params.getString("pageSize")?.toIntOrNull()
        if (total != null) {
            result.data?.itemQnA?.itemQnaList?.let { qnaList ->
                val subList = qnaList.take(total).toMutableList()
                qnaList.clear()
                qnaList.addAll(subList)
            }
        }
        channel.offerSsg(result)
    }
}
