/*
 * Builds the POST call for the popular trip main data and decodes its units polymorphically, with
 * each unit's "dataType" value selecting the TripUnitBaseDiData subclass registered for it. The
 * factory is built once per request in init and handed to buildSsgNetApi, so this service's parser
 * knows every registered subtype.
 */
package com.minolio.feature.nontemplate.trip.popular.data.datastore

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
import unnamed.FlightUnitType as TripUnitType

class ReqTripPopularMain : BaseApiRequest<ReqTripPopularMain?>() {

    companion object {}

    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<TripUnitBaseDiData>

    init {
        // dataType 키값으로 data를 역직렬화
        typeAdapterFactory = SsgRuntimeTypeAdapterFactory.of(TripUnitBaseDiData::class.java, "dataType", true).apply {
            // Each TripUnitType entry registers its diClass under its unitType label, so adding an
            // entry is enough to decode a new unit kind.
            for (tripUnitType in TripUnitType.entries) {
                registerSubtype(tripUnitType.diClass, tripUnitType.unitType)
            }
        }
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = "/api/trip/popular/main.ssg"

    override fun createCall(): Call<GetCommonData<TripDataListDiData>> {
        val retService: Service = buildSsgNetApi(getReqHost(), typeAdapterFactory).service(Service::class.java)
        return retService.call(netJsonObject)
    }

    private interface Service {
        /**
         * Must match getReqPath, which returns the same path separately.
         */
        @POST("/api/trip/popular/main.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<TripDataListDiData>>
    }
}
