/*
 * Builds the POST call for popular-trip corner items, whose path depends on the tab. setCurrTabId
 * must run before createCall so that apiPath is set, and that path then fills the "{apiUrl}"
 * placeholder.
 */
package com.minolio.feature.nontemplate.trip.popular.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTripPopuCornerItemApi : BaseApiRequest<ReqTripPopuCornerItemApi?>() {

    companion object {}

    private var apiPath: String? = null

    /**
     * "hotel" picks the hotel endpoint; null or any other id picks the general one.
     */
    fun setCurrTabId(currTabTypeId: String?) {
        apiPath = if ("hotel" == currTabTypeId) {
            "/api/trip/popular/hotel/datas.ssg"
        } else {
            "/api/trip/popular/datas.ssg"
        }
    }

    override fun getReqHost(): String = DomainConfig.getInstance().appsDomain

    override fun getReqPath(): String = "{apiUrl}"

    override fun createCall(): Call<GetCommonData<TripTabCornr>> {
        val service = buildSsgNetApi(getReqHost()).service(Service::class.java)
        return service.call(apiPath, netJsonObject)
    }

    private interface Service {
        /**
         * encoded = true keeps the slashes in apiPath unescaped when it replaces the placeholder.
         */
        @POST("{apiUrl}")
        fun call(@Path(value = "apiUrl", encoded = true) path: String?, @Body body: JsonObject?): Call<GetCommonData<TripTabCornr>>
    }
}
