/*
 * Defines a POST request for real-time item data. The host comes from the app config's apps
 * domain, and createCall sends the request's JSON body through a Retrofit service. The response is
 * typed as GetCommonData<RealTimeDiData>.
 */
package com.minolio.feature.nontemplate.realtime.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.realtime.data.entity.RealTimeDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

class ReqSsgRealTimeData : SsgFrontRequest<ReqSsgRealTimeData>() {
    override fun getReqHost(): String {
        return FrontDomainProvider.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/search/rltimeItem/datas.ssg"
    }

    override fun createCall(): Call<GetCommonData<RealTimeDiData>> {
        return buildSsgNetApi(reqHost)
            .service(Service::class.java).call(
            netJsonObject)
    }

    interface Service {
        /**
         * This path repeats the value from getReqPath, so changing one without the other makes
         * them disagree.
         */
        @POST("/api/search/rltimeItem/datas.ssg")
        fun call(
            @Body body: JsonObject?
        ): Call<GetCommonData<RealTimeDiData>>
    }

    companion object
}
