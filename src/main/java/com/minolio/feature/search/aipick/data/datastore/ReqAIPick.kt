/*
 * Fetches the AI pick result with a POST to the search domain, where the path is whatever apiUrl
 * holds. createCall builds the network API with the unit-type adapter factory. Each item in the
 * returned dataList is then deserialized to the class registered for its "unitType" value. apiUrl
 * must be set before createCall is invoked.
 */
package com.minolio.feature.search.aipick.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.search.aipick.data.entity.AIPickDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.ClientModuleUnitType
import unnamed.AppConfig as DomainConfig

class ReqAIPick : BaseApiRequest<ReqAIPick>() {

    companion object
    /**
     * Empty by default; getReqPath and createCall both read it, so it must be assigned before the
     * request is created.
     */
    var apiUrl: String = ""

    // Registers every known unit type so module items deserialize to their concrete class.
    private val typeAdapterFactory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData> =
        SsgRuntimeTypeAdapterFactory.of(BaseClientModuleItemDiData::class.java, "unitType", true).apply {
            ClientModuleUnitType.entries.forEach {
                registerSubtype(it.diClass, it.unitType)
            }
        }

    interface Service {
        /**
         * encoded = true inserts apiUrl into the path as given, so its slashes are not
         * percent-encoded.
         */
        @POST("{fullUrl}")
        fun call(
            @Path(value = "fullUrl", encoded = true) fullUrl : String,
            @Body requestMap: JsonObject?
        ): Call<GetCommonData<AIPickDiData>>
    }

    override fun getReqHost(): String = DomainConfig.getInstance().searchDomain

    override fun getReqPath(): String 	{
        return apiUrl
    }

    override fun createCall(): Call<GetCommonData<AIPickDiData>> =
        buildSsgNetApi(reqHost, typeAdapterFactory)
            .service(Service::class.java)
            .call(fullUrl = apiUrl, getNetJsonObject())

}
