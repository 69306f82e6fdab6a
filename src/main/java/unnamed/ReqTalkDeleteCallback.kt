package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqTalkDelete
import kotlinx.coroutines.channels.ProducerScope

class ReqTalkDeleteCallback(private val producerScope: ProducerScope<Resource<GetFrontCommonData<String>>>) :
    RequestCallback.ApiRequestCallback<ReqTalkDelete, GetFrontCommonData<String>>() {

    /**
     * 톡 삭제 요청 실패
     *
     * @param request Request 데이터
     * @param response 에러 데이터
     */
    override fun onResultError(request: ReqTalkDelete, response: GetFrontCommonData<String>): Boolean {
        // Unlike network failures, this error carries the server response.
        producerScope.offerSsg(Resource.Error(response))
        return false
    }

    /**
     * 톡 삭제 요청 성공
     *
     * @param request Request 데이터
     * @param response 성공 데이터
     */
    override fun onResultSuccess(
        bCacheData: Boolean, request: ReqTalkDelete, response: GetFrontCommonData<String>
    ) {
        // bCacheData is ignored, so cached and fresh responses both arrive as Success.
        producerScope.offerSsg(Resource.Success(response))
    }


}
