/*
 * Requests items from the ssgbaby rcmdItem endpoint. createCall takes the API client from
 * getApiClient for the apps domain, builds Service and POSTs the body from getRequestParam, with
 * the reply typed as GetCommonData<SsgBabyMyBabyMoreItem>. getRequestParam copies up to six string
 * keys from mParameters. It copies each one only when TextUtils.isEmpty finds it non-null and
 * non-empty, then passes the object through addCommonParam.
 */
package com.minolio.base.data.datastore.ssgbaby

import android.text.TextUtils
import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBabyMoreItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqSsgMybabyMoreItem : ApiRequest<Any?>() {

    interface Service {

        @JvmSuppressWildcards
        @POST(PATH)
        fun call(@Body param: JsonObject?): Call<GetCommonData<SsgBabyMyBabyMoreItem>?>?
    }

    override fun createCall(): Call<GetCommonData<SsgBabyMyBabyMoreItem>?>? {
        return getApiClient(getReqHost()).service(Service::class.java).call(getRequestParam())
    }

    public override fun getReqHost(): String {
        return AppConfig.getInstance().appsDomain
    }

    override fun getReqPath() = PATH

    fun getRequestParam(): JsonObject {
        val params = JsonObject()
        // With null mParameters no keys are copied, and the body holds only what addCommonParam
        // adds.
        mParameters?.let { apiParam ->
            if (!TextUtils.isEmpty(apiParam.getString("pageSize"))) {
                params.addProperty("pageSize", apiParam.getString("pageSize"))
            }

            // Unlike ReqSsgBabyReview, page is optional here. When it is unset or "", the key is
            // left out entirely instead of being sent as null.
            if (!TextUtils.isEmpty(apiParam.getString("page"))) {
                params.addProperty("page", apiParam.getString("page"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("mbrCldrSeq"))) {
                params.addProperty("mbrCldrSeq", apiParam.getString("mbrCldrSeq"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("ageItemAppePropDtlId"))) {
                params.addProperty("ageItemAppePropDtlId", apiParam.getString("ageItemAppePropDtlId"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("genItemAppePropDtlId"))) {
                params.addProperty("genItemAppePropDtlId", apiParam.getString("genItemAppePropDtlId"))
            }

            if (!TextUtils.isEmpty(apiParam.getString("rcmdType"))) {
                params.addProperty("rcmdType", apiParam.getString("rcmdType"))
            }
        }
        return addCommonParam(params)
    }

    companion object {
        const val PATH = "/api/ssgbaby/rcmdItem.ssg"
    }
}
