/*
 * Builds the Retrofit call for one page of sweep content data, typed as
 * GetCommonData<TvSweepContentResultData>. The host comes from getReqHost and the body from
 * getRequestParam. The path appears in both @POST and getReqPath.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvSweepContentResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 싹쓸이 goContent 내부 쓱라이브 싹쓸이
 * /api/tvshop/sweepContents/datas.ssg
 */
public class ReqTVSweepContent extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/tvshop/sweepContents/datas.ssg")
        Call<GetCommonData<TvSweepContentResultData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/tvshop/sweepContents/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // itemImgSize comes from ItemImageSize, while page is the only value read from
        // mParameters. Moving to the next page therefore means updating just that parameter before
        // building a new call.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        json.addProperty("page", mParameters.getString("page"));

        return addCommonParams(json);
    }

}
