/*
 * Builds the POST request that fetches the quick commerce swipe menu, sending netJsonObject as the
 * JSON body to the front domain. The response parses into BaroQuickMenuDiData wrapped in
 * GetFrontCommonData. The base request drives the calls, while this class supplies the host, path,
 * front API flag and version.
 */
package com.minolio.feature.brandstore.template.baroquick.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.brandstore.template.baroquick.data.entity.BaroQuickMenuDiData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqBaroQuickMenu : BaseApiRequest<ReqBaroQuickMenu>() {

    //*// ====================================================================================================================== //
    //* Interface...
    //*// ====================================================================================================================== //
    interface Service {
        /**
         * The path has no placeholders and there are no query parameters, so all request input
         * travels in the JSON body.
         */
        @POST(PATH)
        fun call(
                @Body reqBody: JsonObject?
        ): Call<GetFrontCommonData<BaroQuickMenuDiData>>?
    }

    //*// ====================================================================================================================== //
    //* Method...
    //*// ====================================================================================================================== //

    override fun createCall(): Call<GetFrontCommonData<BaroQuickMenuDiData>>?
    {
        // netJsonObject is sent as it is, so its contents must be set before the call is created.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(netJsonObject)
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        // This request uses version 1, while the brand store header request uses 2.
        return 1
    }

    //*// ====================================================================================================================== //
    //* Static...
    //*// ====================================================================================================================== //
    companion object {
        private const val PATH = "/quick-commerce/swipe-menu-info"
    }
}
