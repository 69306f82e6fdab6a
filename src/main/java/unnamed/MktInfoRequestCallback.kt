/*
 * Maps request outcomes into Resource values on the producer scope: Success carrying the response
 * data, Error carrying the response data on failure, and an empty Error when a retry is cancelled.
 */
package unnamed

import com.api.abcmm.GetOCommonData
import com.api.push.ReqUpdateMktInfoRcvPush
import kotlinx.coroutines.channels.ProducerScope
import com.minolio.base.data.datastore.ApiRequest as ApiResultListener

class MktInfoRequestCallback(private val ps: ProducerScope<Resource<Any>>) : ApiResultListener.RequestCallback<ReqUpdateMktInfoRcvPush, GetOCommonData<Any>>() {

    override fun onResultSuccess(bCacheData: Boolean, request: ReqUpdateMktInfoRcvPush, response: GetOCommonData<Any>?) {
        // A null response yields Success with null data.
        ps.offerSsg(Resource.Success(response?.data))
    }

    override fun onResultError(request: ReqUpdateMktInfoRcvPush?, response: GetOCommonData<Any>?): Boolean {
        ps.offerSsg(Resource.Error(response?.data))
        return false
    }

    override fun onRetryCancel() {
        ps.offerSsg(Resource.Error(null))
    }
}
