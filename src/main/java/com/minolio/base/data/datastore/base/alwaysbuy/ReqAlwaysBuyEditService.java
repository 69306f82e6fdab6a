/*
 * Posts a JSON body to the category update path and returns a plain Result; package-private
 * Retrofit interface.
 */
package com.minolio.base.data.datastore.base.alwaysbuy;

import com.google.gson.JsonObject;
import com.api.abcmm.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqAlwaysBuyEditService {
    @POST("/api/express/emall/datas/category/update.ssg")
    Call<Result> call(@Body JsonObject jsonParam);
}
