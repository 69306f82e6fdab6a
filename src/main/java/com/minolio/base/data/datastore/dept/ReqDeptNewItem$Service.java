/*
 * Retrofit endpoint that posts a JSON body to the sdept new arrival item path and parses the reply
 * as GetCommonData of DeptNewItem.
 */
package com.minolio.base.data.datastore.dept;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.dept.DeptNewItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqDeptNewItem$Service {
   @POST("/api/newarrival/sdept/datas/item.ssg")
   Call<GetCommonData<DeptNewItem>> call(@Body JsonObject jObject);
}
