/*
 * Declares the Retrofit endpoint for menu data; the path argument, left unescaped, is spliced
 * between /api and /menu.ssg, so /page/x posts to /api/page/x/menu.ssg.
 */
package com.minolio.base.data.datastore.variabletemplate

import com.google.gson.JsonObject
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.varialbletemplate.MenuTemplateData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class ReqMenuTemplateData {
    interface Service {
        @POST("/api{apiName}/menu.ssg")
        fun call(
            @Path(value = "apiName", encoded = true) path: String,
            @Body body: JsonObject?
        ): Call<GetCommonData<MenuTemplateData?>?>?
    }
}
