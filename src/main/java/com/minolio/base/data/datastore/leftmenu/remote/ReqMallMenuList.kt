/*
 * Fetches MallMenu data for the left menu from the apps domain. requestParam copies siteNo and
 * advertYn from mParameters into JSON, adds the common parameters, and createCall posts that
 * object to PATH inside GetCommonData.
 */
package com.minolio.base.data.datastore.leftmenu.remote

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.domain.entity.MallMenu
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig

class ReqMallMenuList : ApiRequest<ReqMallMenuList>() {
    companion object {
        const val PATH = "/api/category/lnb/comm/datas.ssg"
    }

    override fun getReqHost(): String = AppConfig.getInstance().appsDomain

    override fun getReqPath(): String = PATH

    /**
     * Each read builds the object again. Both keys are added only when mParameters is not null,
     * and whatever addCommonParams returns is what gets posted.
     */
    val requestParam: JsonObject
        get() = JsonObject().apply {
            mParameters?.let { param ->
                addProperty("siteNo", param.getString("siteNo"))
                addProperty("advertYn", param.getString("advertYn"))
            }
        }.let { addCommonParams(it) }

    /**
     * The Call is non-null here, unlike the history requests' nullable Call.
     */
    override fun createCall(): Call<GetCommonData<MallMenu>> {
        return retrofit(getReqHost()).service(Service::class.java).call(requestParam)
    }

    interface Service {
        @POST(PATH)
        fun call(@Body body: JsonObject?): Call<GetCommonData<MallMenu>>
    }
}
