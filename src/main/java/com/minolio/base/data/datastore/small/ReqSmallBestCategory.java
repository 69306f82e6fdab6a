/*
 * Fetches the filter categories for the small best-items screen. It builds no body of its own:
 * createCall sends the inherited getDefaultRequestParam to the Service endpoint and reads the
 * reply as GetCommonData of SmallTopCategory.
 */
package com.minolio.base.data.datastore.small;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.small.SmallTopCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * URL : /api/small/gabest/datas/filter.ssg
 */
public class ReqSmallBestCategory extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/small/gabest/datas/filter.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getDefaultRequestParam());
    }

    public interface Service {
        /**
         * Must match getReqPath, because Retrofit uses only the host as its base.
         */
        @POST("/api/small/gabest/datas/filter.ssg")
        Call<GetCommonData<SmallTopCategory>> call(@Body JsonObject param);
    }
}
