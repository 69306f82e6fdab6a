/*
 * Describes the POST request for the starfield home screen: its host is the app config's apps
 * domain, its path is fixed, and the reply parses as GetCommonData wrapping StarfieldHomeDiData.
 */
package com.minolio.feature.nontemplate.starfield.home.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.starfield.home.data.entity.StarfieldHomeDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as FrontDomainProvider
import unnamed.SsgFrontRequest

class ReqStarfieldHome : SsgFrontRequest<ReqStarfieldHome>() {
    companion object {
        const val PATH = "/api/starfield/main.ssg"
    }
    interface Service {
        @POST(PATH)
        fun call(@Body body:JsonObject?): Call<GetCommonData<StarfieldHomeDiData>>?
    }
    override fun createCall(): Call<GetCommonData<StarfieldHomeDiData>>? {
        // Builds the API for getReqHost and posts getNetJsonObject as the body; the returned Call
        // has not run yet.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getNetJsonObject())
    }
    override fun getReqHost(): String = FrontDomainProvider.getInstance().appsDomain
    override fun getReqPath(): String = PATH
}
