package com.api.cart

import com.api.abcmm.result.PayResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

/**
 * Changes the order quantity of one cart line: body {cartId, ordQty}, answered with a PayResult.
 */
class ReqCartUpdate : BaseApiRequest<ReqCartUpdate>() {

    companion object {
        private const val PATH = "/front/cart/api/updateCartItem.ssg"

        /**
         * Result codes that count as a finished update even when they reach the error callback.
         */
        val RES_CODE_SUCCESS_LIST = listOf("0000")
    }

    override fun getReqPath() = PATH
    override fun getReqHost(): String = DomainConfig.getInstance().oapiDomain

    override fun createCall(): Call<*> =
        buildSsgNetApi(reqHost).service(Service::class.java).call(jsonObject)

    /**
     * Stays null until setJsonObject is called; createCall sends whatever it holds as the body.
     */
    private var jsonObject: JsonObject? = null

    fun setJsonObject(jsonObject: JsonObject): ReqCartUpdate {
        this.jsonObject = jsonObject
        return this
    }

    interface Service {
        @POST(PATH)
        fun call(@Body data: JsonObject?): Call<PayResult>
    }
}
