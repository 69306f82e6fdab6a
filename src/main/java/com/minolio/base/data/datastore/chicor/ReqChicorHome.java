/*
 * Requests one page of Chicor home data from the apps domain and reads it as ChicorHome.
 * getRequestParam mixes caller values (page and dispSiteNo) with an image width taken from
 * ItemImageSize rather than from mParameters, then adds the common parameters.
 */
package com.minolio.base.data.datastore.chicor;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorHome;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * Chicor 홈 정보를 request
 */

public class ReqChicorHome extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/home/chicor/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("page", mParameters.getString("page"));
        // The image size is read from ItemImageSize when the body is built, not from the caller,
        // so any itemImgSize placed in mParameters has no effect on this request.
        param.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        param.addProperty("dispSiteNo", mParameters.getString("dispSiteNo"));
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/home/chicor/datas.ssg")
        Call<GetCommonData<ChicorHome>> call(@Body JsonObject param);
    }
}
