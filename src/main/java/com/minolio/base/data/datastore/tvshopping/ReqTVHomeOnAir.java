/*
 * Builds the Retrofit call for the TV home on-air data, typed as
 * GetCommonData<TvHomeOnAirResultData>. The host comes from getReqHost and the body from
 * getRequestParam. The path is written both in @POST and in getReqPath.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvHomeOnAirResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * TV HOME ON AIR
 * /api/home/tv/onair/datas.ssg
 */
public class ReqTVHomeOnAir extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/home/tv/onair/datas.ssg")
        Call<GetCommonData<TvHomeOnAirResultData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/home/tv/onair/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // mParameters is not read here. itemImgSize is taken from ItemImageSize, and
        // addCommonParams supplies the rest of the body.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(json);
    }

}
