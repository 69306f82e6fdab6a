/*
 * Posts the flight main request to a fixed path on the app domain. The response is a data list
 * whose units are polymorphic. A runtime type adapter picks each unit's subclass from its dataType
 * field, with one subtype registered for each FlightUnitType entry.
 */
package com.minolio.feature.nontemplate.trip.flight.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitBaseDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig
import unnamed.FlightUnitType

class ReqTripFlightMain : BaseApiRequest<ReqTripFlightMain>() {

    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<TripUnitBaseDiData> =
        SsgRuntimeTypeAdapterFactory.of(TripUnitBaseDiData::class.java, "dataType", true).apply {
            // Each entry maps its unitType label to its diClass, so the enum defines every unit
            // kind this response can decode.
            FlightUnitType.entries.forEach {
                registerSubtype(it.diClass, it.unitType)
            }
        }

    override fun createCall(): Call<GetCommonData<TripDataListDiData>> {
        // The adapter factory goes into this request's network API, so the polymorphic decoding
        // applies to its responses.
        return buildSsgNetApi(reqHost, typeAdapterFactory).let { api ->
            api.service(Service::class.java).call(netJsonObject)
        }
    }

    /**
     * The host is read from the app config on each call.
     */
    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    companion object {
        private const val PATH = "/api/trip/flight/flightMain.ssg"
    }

    interface Service {
        @POST(PATH)
        fun call(
            @Body param: JsonObject?
        ): Call<GetCommonData<TripDataListDiData>>
    }
}
