/*
 * Emits the parsed geo-validation outcome on the producer scope: an error response becomes Error
 * with the response body, and a success becomes Success with the GeoValidateDiData payload.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.util.permission.location.data.datastore.ReqGeoValidation
import com.util.permission.location.data.entity.GeoValidateDiData
import kotlinx.coroutines.channels.ProducerScope

internal class GeoValidationResultCallback(
    private val scope: ProducerScope<Resource<GetFrontCommonData<GeoValidateDiData>>>
) : RequestCallback.Adapter<ReqGeoValidation, GetFrontCommonData<GeoValidateDiData>>() {
    override fun onResultError(request: ReqGeoValidation, response: GetFrontCommonData<GeoValidateDiData>): Boolean {
        scope.offerSsg(Resource.Error(response))
        return false
    }

    /**
     * bCacheData is ignored, so a cached response is emitted as Success just like a fresh one.
     */
    override fun onResultSuccess(bCacheData: Boolean, request: ReqGeoValidation, response: GetFrontCommonData<GeoValidateDiData>) {
        scope.offerSsg(Resource.Success(response))
    }
}
