/*
 * Loads data from the ssgbaby review endpoint. createCall takes the API client from getApiClient
 * for the apps domain, builds Service and POSTs the body from getRequestParam, with the reply
 * typed as GetCommonData<SsgBabyReview>. getRequestParam copies the optional keys only when
 * mParameters holds a usable value, so unset filters are left out of the body rather than sent
 * empty.
 */
package com.minolio.base.data.datastore.ssgbaby

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyReview
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqSsgBabyReview : ApiRequest<Any?>() {

    interface Service {

        @JvmSuppressWildcards
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetCommonData<SsgBabyReview>?>?
    }

    override fun createCall(): Call<GetCommonData<SsgBabyReview>?>? {
        return getApiClient(reqHost).service(Service::class.java).call(getRequestParam())
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath() = PATH

    fun getRequestParam(): JsonObject {
        val params = JsonObject()
        // If mParameters is null, the body carries only what addCommonParam adds.
        mParameters?.let { apiParam ->
            if(apiParam.getObject("recomAttr") != null) {
                with(apiParam.getObject("recomAttr") as JsonArray) {
                    if(size() > 0)
                        params.add("recomAttr", this)
                }
            }

            if (!TextUtils.isEmpty(apiParam.getString("addInfoYn"))) {
                params.addProperty("addInfoYn", apiParam.getString("addInfoYn"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("pageSize"))) {
                params.addProperty("pageSize", apiParam.getString("pageSize"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("dispCtgIds"))) {
                params.addProperty("dispCtgIds", apiParam.getString("dispCtgIds"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("query"))) {
                params.addProperty("query", apiParam.getString("query"))
            }

            // Unlike the keys above, page has no emptiness check. Gson's addProperty writes null
            // as JSON null and an empty string as "".
            params.addProperty("page", apiParam.getString("page"))

            // Unlike recomAttr, checkFilter is added even when the array is empty. It must also be
            // a JsonArray.
            if(apiParam.getObject("checkFilter") != null) {
                params.add("checkFilter", apiParam.getObject("checkFilter") as JsonArray)
            }
        }

        return addCommonParam(params)
    }

    companion object {
        const val PATH = "/api/ssgbaby/review/data.ssg"
    }
}
