/*
 * Fetches MallMenuData as a version-1 front request to the front domain's mlnb path. createCall
 * gets the Retrofit service for reqHost and posts the body that getRequestParam builds. It does
 * not use netJsonObject, and it types the reply as GetFrontCommonData.
 */
package com.minolio.base.data.datastore.leftmenu.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetFrontCommonData
import com.minolio.base.domain.entity.MallMenuData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig as DomainManager

class ReqMallMenuData : BaseRequest<ReqMallMenuData>() {

    companion object {

        const val PATH = "/api/mobile/mlnb"

    }

    override fun isFrontRequest(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        return 1
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun getReqHost(): String {
        return DomainManager.getInstance().frontDomain
    }

    override fun createCall(): Call<GetFrontCommonData<MallMenuData>> {
        return retrofit(reqHost)
                .service(Service::class.java)
                .call(getRequestParam())
    }

    interface Service {
        @POST(PATH)
        fun call(@Body args: JsonObject?): Call<GetFrontCommonData<MallMenuData>>

    }

    /**
     * Builds the body by hand instead of using netJsonObject: siteNo and advertYn from the
     * request's parameters, then the common params.
     */
    fun getRequestParam(): JsonObject {
        // run returns its last expression, so this method returns whatever addCommonParams gives
        // back for the object filled with siteNo and advertYn.
        return JsonObject().run {
            parameters.let {
                addProperty("siteNo", it.getString("siteNo"))
                addProperty("advertYn", it.getString("advertYn"))
            }
            addCommonParams(this)
        }
    }
}
