/*
 * Asks the apps domain to delete a category entry. dispCtgId and siteNo come from mParameters, the
 * common parameters are merged in, and the answer is parsed as a plain Result rather than a data
 * wrapper.
 */
package com.minolio.base.data.datastore.leftmenu.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.result.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqRemoveForyouCategory : ApiRequest<ReqRemoveForyouCategory>() {
    companion object {
        const val PATH = "/api/category/lnb/prefer/delete.ssg"
    }

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    /**
     * Each access builds a fresh object. If mParameters is null, neither dispCtgId nor siteNo is
     * sent.
     */
    val requestParam: JsonObject
        get() = JsonObject().apply {
            mParameters?.let { param ->
                addProperty("dispCtgId", param.getString("dispCtgId"))
                addProperty("siteNo", param.getString("siteNo"))
            }
        }.let { addCommonParams(it) }

    override fun createCall(): Call<Result> {
        return retrofit(getReqHost()).service(Service::class.java).call(requestParam)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<Result>
    }
}
