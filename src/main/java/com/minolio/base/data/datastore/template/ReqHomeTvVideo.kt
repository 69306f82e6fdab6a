package com.minolio.base.data.datastore.template

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.BaseRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.template.HomeTvVideo
import java.net.URL
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class ReqHomeTvVideo(val url: String) : BaseRequest<ReqHomeTvVideo>() {

    var domain: String? = null
    var path: String? = null

    /**
     * Like ReqCouponDownFront's split, but the base keeps any port and the path its query; any
     * exception is caught and the fields stay null, and the getters then return empty strings.
     */
    init {
        try {
            val uri = URL(url)
            domain = String.format("%s://%s", uri.protocol, uri.authority)
            path = uri.file
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getReqPath(): String {
        return path ?: ""
    }

    override fun getReqHost() =
            domain ?: ""

    /**
     * Declared as Call<*>, so callers get no typed response, though Service returns
     * GetCommonData<HomeTvVideo>.
     */
    override fun createCall(): Call<*> {
        return retrofit(reqHost)
                .service(Service::class.java)
                .call(reqPath, netJsonObject)
    }

    interface Service {

        @POST
        fun call(@Url url: String, @Body args: JsonObject): Call<GetCommonData<HomeTvVideo>>
    }
}
