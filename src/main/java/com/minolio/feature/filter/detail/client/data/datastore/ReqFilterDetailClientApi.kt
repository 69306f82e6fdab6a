/*
 * Builds a POST request for filter detail data against a host and path chosen at runtime, and
 * parses the reply into FilterDetailDiData with polymorphic module items. createCall reads
 * dynamicHost and dynamicPath, so set both before it runs. The type adapter picks each item's
 * subclass from its unitType field.
 */
package com.minolio.feature.filter.detail.client.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.UnitType

class ReqFilterDetailClientApi : BaseApiRequest<ReqFilterDetailClientApi>() {

    var dynamicHost: String = ""
    var dynamicPath: String = ""

    // Polymorphic adapter that maps each unit type to its data class
    private val typeAdapterFactory = SsgRuntimeTypeAdapterFactory
        .of(BaseClientModuleItemDiData::class.java, "unitType", true)
        .apply {
            // Each UnitType entry adds one diClass-to-unitType mapping, so a new unit type needs
            // its own entry.
            UnitType.entries.forEach { registerSubtype(it.diClass, it.unitType) }
        }

    override fun createCall(): Call<GetCommonData<FilterDetailDiData>> = buildSsgNetApi(dynamicHost, typeAdapterFactory).service(Service::class.java).call(dynamicPath, getNetJsonObject())

    override fun getReqHost(): String = dynamicHost

    override fun getReqPath(): String = dynamicPath


    interface Service {
        /**
         * With encoded = true, slashes in dynamicPath stay unescaped, so a multi-segment path
         * passes as one value.
         */
        @POST("{fullUrl}")
        fun call(@Path("fullUrl", encoded = true) url: String, @Body params: JsonObject?): Call<GetCommonData<FilterDetailDiData>>
    }

    companion object

}
