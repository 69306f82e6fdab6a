/*
 * Builds the POST call for the package main data. Each response unit is decoded into the subclass
 * that a runtime type adapter selects from its "dataType" field, and the FlightUnitType entries
 * supply the pairs of class and tag.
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

class ReqTripPackageMainApi : BaseCategoryApi<ReqTripPackageMainApi>() {
    override fun createCategoryCall(): Call<GetCommonData<TripDataListDiData>> {
        return buildSsgNetApi(this.reqHost, typeAdapterFactory).service(
            Service::class.java
        )
            .call(netJsonObject)
    }

    override fun getReqCategoryPah(): String {
        return "/api/trip/package/packageMain.ssg"
    }

    interface Service {
        @POST("/api/trip/package/packageMain.ssg")
        fun call(@Body params: JsonObject?): Call<GetCommonData<TripDataListDiData>>
    }

    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<TripUnitBaseDiData> =
        SsgRuntimeTypeAdapterFactory.of(
            TripUnitBaseDiData::class.java,
            "dataType", true
        )
    /**
     * Relies on typeAdapterFactory being declared above, since initializers run in source order;
     * each entry maps its unitType tag to its diClass.
     */
    init {
        FlightUnitType.entries.forEach {
            typeAdapterFactory.registerSubtype(it.diClass, it.unitType)
        }
    }

    companion object
}
