/*
 * Builds the Retrofit call for the sweep main live list, typed as
 * GetCommonData<TvSweepMainResultData>. createCall gets its host from getReqHost and its body from
 * getRequestParam. getReqPath repeats the @POST path.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvSweepMainResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 싹쓸이 메인 쓱라이브 리스트
 * /api/tvshop/sweepLive/datas.ssg
 */
public class ReqTVSweepMain extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/tvshop/sweepLive/datas.ssg")
        Call<GetCommonData<TvSweepMainResultData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/tvshop/sweepLive/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // No caller parameters are read. The body is the ItemImageSize width passed through
        // addCommonParams.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(json);
    }


}
