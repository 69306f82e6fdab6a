/*
 * Builds a Retrofit POST call whose host and path are set at runtime through dynamicHost and
 * dynamicPath, and sends netJsonObject as the body. The response is parsed with a Gson runtime
 * type adapter factory. For each item, the factory picks a BaseClientModuleItemDiData subclass
 * from the item's "unitType" field, using the mappings listed in FilterUnitType.
 */
package com.minolio.feature.filter.detail.brand.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.BaseApiRequest
import unnamed.FilterUnitType

class ReqFilterDetailBrandFrontApi : BaseApiRequest<ReqFilterDetailBrandFrontApi>() {

    /**
     * Both must be assigned before createCall, because createCall builds the API from dynamicHost
     * and passes dynamicPath as the request path.
     */
    var dynamicHost: String = ""
    var dynamicPath: String = ""
    override fun getReqHost() = dynamicHost
    override fun getReqPath() = dynamicPath

    override fun createCall(): Call<GetFrontCommonData<FilterDetailDiData>> {
        val service =
            buildSsgNetApi(dynamicHost, typeAdapterFactory).service(Service::class.java)
        return service.call(dynamicPath, netJsonObject)
    }

    /**
     * 1. 공통 api call 처리를 위한 서비스 인터페이스
     * 2. 클라이언트모듈(필터탭) 전체정보 조회 api
     * 3. 결과 클래스 : GetFrontCommonData<FilterDetailDiData>
     */
    interface Service {
        /**
         * The placeholder takes the whole relative path. With encoded = true, slashes in
         * dynamicPath are not percent-encoded.
         */
        @POST("{fullUrl}")
        fun call(
            @Path("fullUrl", encoded = true) path: String, @Body body: JsonObject?
        ): Call<GetFrontCommonData<FilterDetailDiData>>
    }

    /**
     * This is evaluated once, when the object is constructed, and is then reused by every
     * createCall.
     */
    private val typeAdapterFactory = run {
        // The factory reads the JSON field "unitType" to choose which registered subclass to
        // deserialize into.
        val basicTypeAdapterFactory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData> =
            SsgRuntimeTypeAdapterFactory.of(
                BaseClientModuleItemDiData::class.java, "unitType", true
            )

        // 필터탭 각 타입 Class Mapper 설정
        for (mapper in FilterUnitType.entries) {
            // Each enum entry maps its unitType label to its diClass, so a new FilterUnitType
            // entry is registered here without further changes.
            basicTypeAdapterFactory.registerSubtype(mapper.diClass, mapper.unitType)
        }
        basicTypeAdapterFactory // 초기화된 어댑터 반환
    }

    companion object
}
