/*
 * Describes the POST request for the hotel main screen. The host is the app config's apps domain
 * and the path is PATH. createCall builds a Retrofit Service and posts the JSON object from
 * getNetJsonObject. The reply is GetCommonData of TripDataListDiData, whose units are polymorphic,
 * so the call is built with a type adapter factory fed from FlightUnitType.
 */
package com.minolio.feature.nontemplate.trip.hotel.data.datastore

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

class ReqTripHotelMain: BaseApiRequest<ReqTripHotelMain>() {
    companion object {
        const val PATH = "/api/trip/hotel/hotelMain.ssg"
    }

    interface Service { @POST(PATH) fun call(@Body body : JsonObject?) : Call<GetCommonData<TripDataListDiData>>
    }

    // Maps each unit type to its data class so units are parsed by their "dataType" field
    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<TripUnitBaseDiData> = SsgRuntimeTypeAdapterFactory.of(TripUnitBaseDiData::class.java,"dataType",true).apply {
        // Iterates every FlightUnitType entry, so the set of unit classes this request can parse
        // follows that enum.
        FlightUnitType.entries.forEach {
            this.registerSubtype(it.diClass, it.unitType)
        }
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }
    override fun getReqPath(): String {
        return PATH
    }

    override fun createCall(): Call<*> {
        // Unlike the other hotel requests, this one hands typeAdapterFactory to buildSsgNetApi so
        // units are parsed by subtype.
        return buildSsgNetApi(getReqHost(), typeAdapterFactory).service(Service::class.java).call(getNetJsonObject())
    }

}
