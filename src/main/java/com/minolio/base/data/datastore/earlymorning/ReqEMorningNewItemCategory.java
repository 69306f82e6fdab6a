/*
 * Requests the morning new arrival category codes. The body holds only the item image width plus
 * whatever makeRequestParam adds, and createCall posts it through Service on the apps domain,
 * which it reads straight from AppConfig.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningNewItemCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEMorningNewItemCategory extends ApiRequest {
    @Override
    public Call createCall() {
        // Bypasses getReqHost, so an override of that method does not reach this call.
        return getApiClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject jObject = new JsonObject();
        jObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return makeRequestParam(jObject);
    }

    @Override
    public String getReqPath() {
        // Must match the @POST path on Service.call, which is the path Retrofit actually uses.
        return "/api/newarrival/morning/datas/code";
    }

    public interface Service {
        @POST("/api/newarrival/morning/datas/code")
        Call<GetCommonData<EMorningNewItemCategory>> call(@Body JsonObject jObject);
    }
}
