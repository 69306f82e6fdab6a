/*
 * Posts the request's JSON parameters to the apps domain's urr moreitem endpoint and types the
 * reply as GetCommonData wrapping a UrrItem, where ReqUrrMain's reply wraps a UrrMain.
 */
package com.minolio.base.data.datastore.funding

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.urr.UrrItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as DomainManager

/**
 * 펀딩안내 더보기
 */
class ReqUrrMore : BaseRequest<ReqUrrMain>() {

    companion object {}

    override fun getReqPath(): String {
        return "/api/urr/moreitem/datas.ssg"
    }

    override fun getReqHost(): String {
        return DomainManager.getInstance().appsDomain
    }

    /**
     * This return type must match Service.call below, so changing the parsed entity means editing
     * both signatures together.
     */
    override fun createCall(): Call<GetCommonData<UrrItem>> {
        return retrofit(reqHost)
                .service(Service::class.java)
                .call(netJsonObject)
    }

    interface Service {
        @POST("/api/urr/moreitem/datas.ssg")
        fun call(@Body args: JsonObject?): Call<GetCommonData<UrrItem>>
    }

}
