/*
 * Deletes cart items by posting a JSON body to the oapi host and reading a PayResult reply;
 * callers set the body with setJsonObject, and createCall then builds the Retrofit call.
 */
package com.api.cart

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.result.PayResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

@StabilityInferred(parameters = 0)
class ReqCartRemove : BaseApiRequest<ReqCartRemove>() {

    companion object {
        private const val PATH = "/front/cart/api/deleteCartItems.ssg"
    }

    override fun getReqPath() = PATH
    override fun getReqHost(): String = DomainConfig.getInstance().oapiDomain

    /**
     * jsonObject is read only when the call is built, so it must be set before this runs.
     */
    override fun createCall(): Call<*> =
        buildSsgNetApi(reqHost).service(Service::class.java).call(jsonObject)

    private var jsonObject : JsonObject? = null

    /**
     * Returns this so it can be chained.
     */
    fun setJsonObject(jsonObject: JsonObject): ReqCartRemove {
        this.jsonObject = jsonObject
        return this
    }

    interface Service {
        @POST(PATH)
        fun call(@Body data: JsonObject?): Call<PayResult>
    }

}
