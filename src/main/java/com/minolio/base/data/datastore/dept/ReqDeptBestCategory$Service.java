/*
 * Retrofit endpoint that posts a JSON body to the dept best dispctg path and parses the reply as
 * GetCommonData of BestCategory.
 */
package com.minolio.base.data.datastore.dept;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.best.BestCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqDeptBestCategory$Service {
   @POST("/api/best/dept/datas/dispctg.ssg")
   Call<GetCommonData<BestCategory>> call(@Body JsonObject jObject);
}
