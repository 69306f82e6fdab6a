/*
 * Only holds a Retrofit Service that posts a JSON body to /api{apiName}/datas.ssg. apiName is
 * inserted unescaped, so /home gives /api/home/datas.ssg.
 */
package com.minolio.base.data.datastore.template

import com.google.gson.JsonObject
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.template.TemplateAreaList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReqTemplateMapi {

    interface Service {
        @POST("/api{apiName}/datas.ssg")
        fun call(@Path(value = "apiName", encoded = true) apiName: String,
                 @Body param: JsonObject?): Call<GetCommonData<TemplateAreaList>>?
    }
}
