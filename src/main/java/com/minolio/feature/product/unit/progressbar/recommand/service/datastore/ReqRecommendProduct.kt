/*
 * Builds the request for the recommended product list and sends it to the front domain host as a
 * POST with a JSON body. getRequestParam copies six values from mParameters as strings and passes
 * them through addCommonParam. createCall then sends that body through the Retrofit Service
 * interface.
 */
package com.minolio.feature.product.unit.progressbar.recommand.service.datastore

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.product.unit.progressbar.recommand.service.entity.RecommendProductItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import com.minolio.base.data.datastore.BaseRequest
import unnamed.AppConfig as ServerConfig

class ReqRecommendProduct : BaseRequest<ReqRecommendProduct>() {
    override fun getReqPath(): String = "/dp/api/v1/search/progressbar/item"

    override fun getReqHost(): String = ServerConfig.getInstance().getFrontDomain()

    private fun getRequestParam(): JsonObject {
        val jsonObject = JsonObject()

        // Each value is read with getString and added as a JSON string property, including page
        // and count.
        jsonObject.addProperty("siteNo", mParameters.getString("siteNo"))
        jsonObject.addProperty("page", mParameters.getString("page"))
        jsonObject.addProperty("count", mParameters.getString("count"))
        jsonObject.addProperty("itemImgSize", mParameters.getString("itemImgSize"))
        jsonObject.addProperty("shppType", mParameters.getString("shppType"))
        jsonObject.addProperty("cartRemainAmt", mParameters.getString("cartRemainAmt"))

        return addCommonParam(jsonObject)
    }

    /**
     * Builds the network API against reqHost, creates the Service proxy and returns the unexecuted
     * call for BaseRequest to run.
     */
    override fun createCall(): Call<*> = buildSsgNetApi(reqHost)
            .service(Service::class.java)
            .call(getRequestParam())

    companion object

    /**
     * The response body is parsed as GetFrontCommonData wrapping RecommendProductItem.
     */
    interface Service {
        @POST("/dp/api/v1/search/progressbar/item")
        fun call(@Body body: JsonObject?): Call<GetFrontCommonData<RecommendProductItem>>
    }
}
