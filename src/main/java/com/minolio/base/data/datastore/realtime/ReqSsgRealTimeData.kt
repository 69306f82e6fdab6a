/*
 * Posts the common default parameters to the real-time search item endpoint and returns a Call
 * typed to GetCommonData<RealTimeDiData>. The host comes from appsDomain in AppConfig.
 */
package com.minolio.base.data.datastore.realtime

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.realtime.RealTimeDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqSsgRealTimeData : ApiRequest<ReqSsgRealTimeData> (){
    override fun createCall(): Call<GetCommonData<RealTimeDiData>> {
        return createClient(reqHost).service(Service::class.java).call(createDefaultParam())
    }

    interface Service {
        /**
         * This literal must stay equal to the string that getReqPath returns.
         */
        @POST("/api/search/rltimeItem/datas.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<RealTimeDiData>>
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath(): String {
        return "/api/search/rltimeItem/datas.ssg"
    }

    companion object {
    }

}
