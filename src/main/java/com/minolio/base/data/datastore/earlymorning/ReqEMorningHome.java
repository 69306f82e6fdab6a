/*
 * Requests a page of the morning home data. getRequestParam copies page and dispSiteNo from
 * mParameters and adds the item image width, then createCall posts the body through Service on the
 * apps domain. No page size is sent.
 */
package com.minolio.base.data.datastore.earlymorning;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningHome;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEMorningHome extends ApiRequest {
    @Override
    public Call createCall() {
        // The domain is read from AppConfig here rather than through getReqHost, so the two must
        // change together.
        return getApiClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject jObject = new JsonObject();
        jObject.addProperty("page", mParameters.getString("page"));
        jObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        jObject.addProperty("dispSiteNo", mParameters.getString("dispSiteNo"));

        return makeRequestParam(jObject);
    }

    @Override
    public String getReqPath() {
        // Must stay equal to the @POST value on Service.call, which is the path Retrofit actually
        // uses.
        return "/api/home/morning/datas.ssg";
    }

    public interface Service {
        @POST("/api/home/morning/datas.ssg")
        Call<GetCommonData<EMorningHome>> call(@Body JsonObject jObject);
    }
}
