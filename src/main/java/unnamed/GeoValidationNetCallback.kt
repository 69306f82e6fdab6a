/*
 * Reports the geo-validation request's network lifecycle to a producer scope: Loading(true) on
 * start, Loading(false) on finish and Error(null) on transport failure.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.util.permission.location.data.entity.GeoValidateDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

internal class GeoValidationNetCallback(
    private val scope: ProducerScope<Resource<GetFrontCommonData<GeoValidateDiData>>>
) : NetCallback<Any> {
    override fun onNetStart() {
        scope.offerSsg(Resource.Loading(true))
    }

    override fun onNetFinish() {
        scope.offerSsg(Resource.Loading(false))
    }

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        scope.offerSsg(Resource.Error(null))
    }

    /**
     * Left empty because the paired result callback emits Success.
     */
    override fun onNetSuccess(response: Any?) {}
}
