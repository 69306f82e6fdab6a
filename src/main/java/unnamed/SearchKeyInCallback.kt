/*
 * Turns the results of a search key-in module request into Resource values offered to a channel
 * producer. On success it sends a meta event when isTrueY holds for the response's metaYn. It then
 * calls onAfterParsed on the response data before offering Success, so the data is already
 * post-processed when the consumer receives it. A reported error offers Error with whatever data
 * came back, and a cancelled retry offers Error with null.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.keyin.module.data.datastore.ReqSearchKeyInModule
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.channels.ProducerScope

class SearchKeyInCallback(
    private val mall: DisplayMall,
    private val params: RequestParams2,
    private val producer: ProducerScope<Resource<SearchKeyInModuleDiData?>?>
) : RequestCallback<ReqSearchKeyInModule, GetCommonData<SearchKeyInModuleDiData>> {

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqSearchKeyInModule?,
        response: GetCommonData<SearchKeyInModuleDiData>?
    ) {
        // 메타 이벤트 발송
        val metaYn = response?.data?.metaYn
        if (metaYn.isTrueY()) {
            MetaEventLogger.sendMeta(request?.getReqPath(), mall, params)
        }

        // 데이터 파싱 후 처리
        response?.data?.onAfterParsed()

        // 데이터 생산
        ChannelUtil.offerSsg(producer, Resource.Success(response?.data))
    }

    override fun onResultError(
        request: ReqSearchKeyInModule?,
        response: GetCommonData<SearchKeyInModuleDiData>?
    ): Boolean {
        ChannelUtil.offerSsg(producer, Resource.Error(response?.data))
        return false
    }

    override fun onRetryCancel() {
        ChannelUtil.offerSsg(producer, Resource.Error(null))
    }
}
