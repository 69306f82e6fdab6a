/*
 * Wraps a private Retrofit service that POSTs an optional JSON body to a caller-given path and
 * reads the reply as common data around a category module of LNB items.
 */
package com.minolio.feature.comm.lnb.data

import com.google.gson.JsonObject
import com.api.abcmm.GetCommonData
import com.minolio.feature.category.data.entity.CategoryModule
import com.minolio.feature.comm.lnb.data.entity.ModuleLnbData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class ReqCategoryLnb {

    private interface Service {
        @POST("{fullUrl}")
        fun call(
            @Path(value = "fullUrl", encoded = true
            ) fullPath: String,
            @Body json: JsonObject?): Call<GetCommonData<CategoryModule<ModuleLnbData>>>
    }
}
