/*
 * Fetches the main list for this section with a POST to the apps domain whose body holds the item
 * image width and the common parameters. createCall sends getRequestParam's object through the
 * Service call and receives GetCommonData wrapping UrrMain.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.urr.UrrMain;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 가격 리퀘스트
 */

public class ReqUrrMain extends ApiRequest<GetCommonData<UrrMain>> {

    @Override
    public Call<GetCommonData<UrrMain>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }
    @Override
    public String getReqPath() {
        return "/api/urr/datas.ssg";
    }
    public JsonObject getRequestParam() {
        JsonObject root = new JsonObject();
        // itemImgSize is the width from ItemImageSize, read each time the body is built.
        root.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/urr/datas.ssg") Call<GetCommonData<UrrMain>> call(@Body JsonObject reqObj);
    }
}
