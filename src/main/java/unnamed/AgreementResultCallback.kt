/*
 * Turns the parsed outcome of the location agreement request into flow items through offerSsg on
 * the producer scope: an error response goes out as Error carrying its body, and a success as
 * Success.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.util.permission.location.data.datastore.ReqLocationAgreement
import kotlinx.coroutines.channels.ProducerScope

internal class AgreementResultCallback(
    private val scope: ProducerScope<Resource<GetFrontCommonData<Any>>>
) : RequestCallback.Adapter<ReqLocationAgreement, GetFrontCommonData<Any>>() {
    override fun onResultError(request: ReqLocationAgreement, response: GetFrontCommonData<Any>): Boolean {
        scope.offerSsg(Resource.Error(response))
        return false
    }

    override fun onResultSuccess(bCacheData: Boolean, request: ReqLocationAgreement, response: GetFrontCommonData<Any>) {
        scope.offerSsg(Resource.Success(response))
    }
}
