/*
 * Builds the POST call for the activity main data and decodes the response units polymorphically.
 * A runtime type adapter picks each unit's class from its "dataType" field, with one subtype
 * registered for each FlightUnitType entry.
 */
package com.minolio.feature.nontemplate.trip.category.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitBaseDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.FlightUnitType

class ReqTripActivityMainApi : BaseCategoryApi<ReqTripPackageMainApi>() {

    override fun createCategoryCall(): Call<GetCommonData<TripDataListDiData>> {
        return buildSsgNetApi(this.reqHost, typeAdapterFactory).service(
            Service::class.java
        ).call(netJsonObject)
    }

    override fun getReqCategoryPah(): String {
        return "/api/trip/activity/activityMain.ssg"
    }

    interface Service {
        @POST("/api/trip/activity/activityMain.ssg")
        fun call(@Body params : JsonObject?): Call<GetCommonData<TripDataListDiData>>
    }
    /**
     * Must stay above the init block, because initializers and init blocks run in source order;
     * moving it below would register subtypes on a null factory.
     */
    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<TripUnitBaseDiData> =
        SsgRuntimeTypeAdapterFactory.of(
            TripUnitBaseDiData::class.java,
            "dataType", true
        )
    init {
        FlightUnitType.entries.forEach {
            typeAdapterFactory.registerSubtype(it.diClass, it.unitType)
        }
    }

    companion object
}
