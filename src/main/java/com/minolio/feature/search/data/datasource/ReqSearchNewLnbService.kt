/*
 * Declares a Retrofit POST endpoint returning ModuleLnbData. The caller supplies the entire URL
 * path, which is inserted already encoded so its slashes stay intact, along with an optional JSON
 * body.
 */
package com.minolio.feature.search.data.datasource

import com.google.gson.JsonObject
import com.api.abcmm.GetCommonData
import com.minolio.feature.comm.lnb.data.entity.ModuleLnbData
import com.minolio.feature.search.data.entity.SearchModule
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ReqSearchNewLnbService {
    @POST("{fullUrl}")
    fun call(
        @Path(
            value = "fullUrl",
            encoded = true
        ) path: String, @Body body: JsonObject?
    ): Call<GetCommonData<SearchModule<ModuleLnbData>>>
}
