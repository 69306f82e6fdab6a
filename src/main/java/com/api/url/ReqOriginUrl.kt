/*
 * Sends one URL, tagged with type "short", in a POST body to the originurl endpoint on the apps
 * domain and reads the reply as GetCommonData wrapping OriginUrlDiData. createCall takes its body
 * from requestParam, which also adds the base class's common fields.
 */
package com.api.url

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqOriginUrl : BaseApiRequest<ReqOriginUrl>() {
    companion object {
        private const val PATH = "/appApi/datas/originurl.ssg"
        const val PARAM_URL = "url"
    }

    private val PARAM_TYPE = "type"
    private val PARAM_SHORT = "short"

    override fun createCall(): Call<GetCommonData<OriginUrlDiData>> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(requestParam)
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST("/appApi/datas/originurl.ssg")
        fun call(
            @Body body: JsonObject?
        ): Call<GetCommonData<OriginUrlDiData>>
    }

    /**
     * Rebuilt on every read, so the body reflects mParameters at the moment createCall runs.
     */
    val requestParam: JsonObject
        get() {
            val jsonObject = JsonObject().also {
                it.addProperty(PARAM_URL, mParameters.getString(PARAM_URL))
                // "short" is sent as the value of the type field, not used as a key.
                it.addProperty(PARAM_TYPE, PARAM_SHORT)
            }
            return addCommonParam(jsonObject)
        }
}
