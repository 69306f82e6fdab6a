/*
 * Fetches the delivery time message with a POST to the apps domain whose body holds siteNo, a
 * fixed type and the common parameters. createCall sends getRequestParam's object through the
 * Service call and receives GetCommonData wrapping ShppTimeMsg.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.ShppTimeMsg;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 배송시간 메시지
 */

public class ReqShppTimeMsg extends ApiRequest<GetCommonData<ShppTimeMsg>> {

    @Override
    public Call<GetCommonData<ShppTimeMsg>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }
    @Override
    public String getReqPath() {
        return "/api/shpp/shppTime/datas.ssg";
    }
    public JsonObject getRequestParam() {
        JsonObject root = new JsonObject();
        // siteNo is read from mParameters with no default value.
        root.addProperty("siteNo", mParameters.getString("siteNo"));
        // type is fixed to main; callers cannot change it.
        root.addProperty("type", "main");
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/shpp/shppTime/datas.ssg") Call<GetCommonData<ShppTimeMsg>> call(@Body JsonObject reqObj);
    }
}
