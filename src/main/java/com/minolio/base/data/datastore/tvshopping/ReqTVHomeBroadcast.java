/*
 * Builds the Retrofit call for the TV home broadcast schedule data, typed as
 * GetCommonData<TvHomeBroadcastResultData>. createCall gets its host from getReqHost and its body
 * from getRequestParam. getReqPath must match the @POST path.
 */
package com.minolio.base.data.datastore.tvshopping;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvHomeBroadcastResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * TV HOME TV 편성표
 * /api/home/tv/datas.ssg
 */
public class ReqTVHomeBroadcast extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/home/tv/datas.ssg")
        Call<GetCommonData<TvHomeBroadcastResultData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/home/tv/datas.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // The only request-specific field is the image width from ItemImageSize, so callers need
        // to set nothing in mParameters for this request.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(json);
    }

}
