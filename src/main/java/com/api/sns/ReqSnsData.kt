/*
 * Posts share details to the sns share info path on the front domain and types the reply as
 * GetFrontCommonData wrapping SnsDiData. The body holds up to five values copied from mParameters
 * plus the common parameters, and it is rebuilt each time createCall reads requestParam.
 */
package com.api.sns

import android.text.TextUtils
import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiRequestSender
import unnamed.AppConfig

class ReqSnsData :
    ApiRequestSender<ReqSnsData>() {
    val requestParam: JsonObject
        get() {
            val param = JsonObject()

            // TextUtils.isEmpty treats null and zero length alike, so a missing title or a title
            // of "" leaves the title key out entirely instead of sending it empty. The other four
            // keys follow the same rule.
            if (!TextUtils.isEmpty(mParameters.getString("title"))) {
                param.addProperty("title", mParameters.getString("title"))
            }


            if (!TextUtils.isEmpty(mParameters.getString("summary"))) {
                param.addProperty("summary", mParameters.getString("summary"))
            }

            if (!TextUtils.isEmpty(mParameters.getString("imgPath"))) {
                param.addProperty("imgPath", mParameters.getString("imgPath"))
            }

            if (!TextUtils.isEmpty(mParameters.getString("url"))) {
                param.addProperty("url", mParameters.getString("url"))
            }

            if (!TextUtils.isEmpty(mParameters.getString("siteNo"))) {
                param.addProperty("siteNo", mParameters.getString("siteNo"))
            }

            // The common parameters are added last, after the optional keys.
            return addCommonParam(param)
        }

    override fun createCall(): Call<*> {
        val service = buildSsgNetApi(getReqHost()).service(
            Service::class.java
        )
        return service.call(requestParam)
    }

    override fun isFrontApi(): Boolean = true

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String = AppConfig.getInstance().frontDomain

    override fun getReqPath(): String = PATH

    interface Service {
        @POST(PATH)
        fun call(
            @Body jsonParams: JsonObject?
        ): Call<GetFrontCommonData<SnsDiData>>
    }

    companion object {
        private const val PATH = "/sns/share/info"
    }
}
