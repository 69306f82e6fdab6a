/*
 * Retrofit endpoint that posts a JSON body to the sdept new arrival code path and parses the reply
 * as GetCommonData of DeptNewItemCategory.
 */
package com.minolio.base.data.datastore.dept;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.dept.DeptNewItemCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqDeptNewItemCategory$Service {
   @POST("/api/newarrival/sdept/datas/code.ssg")
   Call<GetCommonData<DeptNewItemCategory>> call(@Body JsonObject jObject);
}
