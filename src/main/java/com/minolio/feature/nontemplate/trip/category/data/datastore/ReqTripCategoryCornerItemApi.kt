/*
 * Fetches corner item lists for the trip category screen, using one Service interface for two
 * endpoints. setScreenType chooses the package or activity path, and createCall puts that path
 * into the "{apiUrl}" template of the POST.
 */
package com.minolio.feature.nontemplate.trip.category.data.datastore

import com.api.abcmm.GetCommonData
import com.google.gson.JsonObject
import com.minolio.feature.abcmm.data.entity.CornrItemList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqTripCategoryCornerItemApi : BaseApiRequest<ReqTripCategoryCornerItemApi>() {
    override fun createCall(): Call<GetCommonData<CornrItemList>> {
        return buildSsgNetApi(
            reqHost
        ).service(
            Service::class.java
        ).call(apiPath, netJsonObject)
    }

    private var apiPath: String? = null
    override fun getReqPath(): String {
        return "{apiUrl}"
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().appsDomain
    }

    /**
     * Must be called before createCall, because apiPath is null until then.
     */
    fun setScreenType(isScreenTypePackage: Boolean) {
        apiPath = if (isScreenTypePackage) {
            "/api/trip/package/tabItemDatas.ssg"
        } else {
            "/api/trip/activity/tabItemDatas.ssg"
        }
    }

    interface Service {
        /**
         * encoded = true keeps the slashes in the stored path unescaped, so the value replaces the
         * template as a whole path.
         */
        @POST("{apiUrl}")
        fun call(@Path(value = "apiUrl", encoded = true) apiPath : String?,
                 @Body netJsonObject : JsonObject?): Call<GetCommonData<CornrItemList>>
    }

    companion object
}
