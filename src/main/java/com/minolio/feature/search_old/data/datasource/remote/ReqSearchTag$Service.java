/*
 * Retrofit service interface that POSTs a JSON body to the site-tag search endpoint and yields a
 * GetCommonData<SearchTag> result.
 */
package com.minolio.feature.search_old.data.datasource.remote;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.search_old.data.entity.SearchTag;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqSearchTag$Service {
    @POST("/api/search/siteTag/datas.ssg")
    Call<GetCommonData<SearchTag>> call(@Body JsonObject jsonObject);
}
