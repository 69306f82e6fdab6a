/*
 * Gets the device position and runs two server requests, location agreement and geo-validation,
 * each exposed as a cold flow of Resource items. Each flow wraps a callbackFlow block that hands
 * its producer scope to a net callback and a result callback, sends the request, and suspends in
 * awaitClose until collection stops. The request objects and the location client are created
 * lazily once per LocationHelper and reused by every call.
 */
package unnamed

import android.Manifest
import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.util.permission.location.data.datastore.ReqGeoValidation
import com.util.permission.location.data.datastore.ReqLocationAgreement
import com.util.permission.location.data.entity.GeoValidateDiData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class LocationHelper {
    /**
     * Created on first use and reused for every agreement call made through this instance.
     */
    private val agreementRequest: ReqLocationAgreement by lazy { createAgreementRequest() }
    /**
     * Bound to SsgApplication.sActivityContext as it stands at first access, not at construction.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy { createFusedLocationClient() }
    private val geoValidationRequest: ReqGeoValidation by lazy { createGeoValidationRequest() }
    companion object {
        private fun createFusedLocationClient(): FusedLocationProviderClient {
            return LocationServices.getFusedLocationProviderClient(SsgApplication.sActivityContext)
        }
        private fun createGeoValidationRequest(): ReqGeoValidation {
            return ReqGeoValidation()
        }
        private fun createAgreementRequest(): ReqLocationAgreement {
            return ReqLocationAgreement()
        }
    }


    /**
     * Returns MissingPermission without touching the location client when permission is lacking;
     * otherwise it requests a single fix, returning Error for a null location or a thrown
     * exception.
     */
    suspend fun getCurrentLocation(): LocationResult2 {
        if (!hasLocationPermission()) {
            return LocationResult2.MissingPermission
        }
        return try {
            val location = fusedLocationClient
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .await()
            location?.let { LocationResult2.Success(it.latitude, it.longitude) }
                ?: LocationResult2.Error("위치 정보를 가져오는 데 실패했습니다.")
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being turned
            // into an Error by the catch below.
            throw e
        } catch (e: Exception) {
            // Any other thrown exception becomes an Error; a null message falls back to the fixed text.
            LocationResult2.Error(e.message ?: "알 수 없는 오류가 발생했습니다.")
        }
    }


    fun hasLocationPermission(): Boolean {
        return PermissionHelper.hasPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    suspend fun requestGeoValidation(
        scope: ProducerScope<Resource<GetFrontCommonData<GeoValidateDiData>>>,
        latitude: Double,
        longitude: Double
    ) {

        // Held in vars so the callbacks are released once the channel closes
        var resultCallback: RequestCallback<ReqGeoValidation, GetFrontCommonData<GeoValidateDiData>>? =
            GeoValidationResultCallback(scope)

        var netCallback: NetCallback<Any>? = GeoValidationNetCallback(scope)

        // Writes the coordinates into the one shared request object, so each call overwrites the
        // previous call's coordinates before sending.
        geoValidationRequest.setLatLng(latitude, longitude)

        val geoValidationSendRequest = geoValidationRequest
        val viewSiteParam = ViewSiteParam(MallManager.getTopDisplayMall().siteNo)
        val params = RequestParams2()

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            geoValidationSendRequest.send(viewSiteParam, params, false, true, resultCallback, netCallback)
        } else {
            geoValidationSendRequest.send(viewSiteParam, params, false, true, resultCallback, netCallback)
        }

        // callbackFlow fails with IllegalStateException if its block returns without awaiting
        // close; this keeps the flow open so the callbacks can keep emitting until the collector
        // cancels or the channel closes.
        scope.awaitClose {
            resultCallback = null
            netCallback = null
        }
    }


    suspend fun requestAgreement(
        scope: ProducerScope<Resource<GetFrontCommonData<Any>>>
    ) {
        // Held in vars so the callbacks are released once the channel closes
        var resultCallback: RequestCallback<ReqLocationAgreement, GetFrontCommonData<Any>>? =
            AgreementResultCallback(scope)

        var netCallback: NetCallback<Any>? = AgreementNetCallback(scope)

        val agreementSendRequest = agreementRequest
        val viewSiteParam = ViewSiteParam(MallManager.getTopDisplayMall().siteNo)
        val params = RequestParams2()

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            agreementSendRequest.send(viewSiteParam, params, false, true, resultCallback, netCallback)
        } else {
            agreementSendRequest.send(viewSiteParam, params, false, true, resultCallback, netCallback)
        }

        scope.awaitClose {
            resultCallback = null
            netCallback = null
        }

    }


    /**
     * Cold: nothing is sent until the flow is collected, and each collection sends a new agreement
     * request; flowOn moves the request setup and send onto Dispatchers.IO.
     */
    suspend fun sendLocInfoAgreement() =
        flow<Resource<GetFrontCommonData<Any>>> {
            emitAll(callbackFlow { requestAgreement(this) })
        }.flowOn(Dispatchers.IO)


    /**
     * Same shape as sendLocInfoAgreement; the coordinates are captured per flow and applied when
     * collection starts.
     */
    suspend fun validationCheckGeo(latitude: Double, longitude: Double) =
        flow<Resource<GetFrontCommonData<GeoValidateDiData>>> {
            emitAll(callbackFlow { requestGeoValidation(this, latitude, longitude) })

        }.flowOn(Dispatchers.IO)

}
