/*
 * Requests ForyouCategoryList data from the apps domain. requestParam copies siteNo out of
 * mParameters into a JsonObject and passes it through addCommonParams, and createCall posts the
 * result to PATH. This class does not override requiresLogin or getFrontApiVersion, unlike the
 * history requests.
 */
package com.minolio.base.data.datastore.leftmenu.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.domain.entity.ForyouCategoryList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqForyouCategoryList : ApiRequest<ReqForyouCategoryList>() {
    companion object {
        const val PATH = "/api/category/lnb/prefer/datas.ssg"
    }

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    /**
     * This is a getter, not a stored value, so each read builds a new JsonObject and picks up
     * mParameters as it is at that moment. When mParameters is null, the object reaches
     * addCommonParams with no siteNo.
     */
    val requestParam: JsonObject
        get() = JsonObject().apply {
            mParameters?.let { param ->
                addProperty("siteNo", param.getString("siteNo"))
            }
        }.let { addCommonParams(it) }

    /**
     * The body sent here is requestParam, not requestBody.
     */
    override fun createCall(): Call<GetCommonData<ForyouCategoryList>> {
        return retrofit(getReqHost()).service(Service::class.java).call(requestParam)
    }

    interface Service {
        /**
         * The call posts to PATH, the same path getReqPath returns.
         */
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<ForyouCategoryList>>
    }
}
