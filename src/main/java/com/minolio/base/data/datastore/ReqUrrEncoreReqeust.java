/*
 * Posts a single itemId with the common parameters to the apps domain's saveItemFundRereq path and
 * returns a plain Result.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.result.Result;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqUrrEncoreReqeust extends ApiRequest<Result> {

    @Override
    public Call<Result> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/urr/saveItemFundRereq.ssg";
    }
    public JsonObject getRequestParam() {
        JsonObject root = new JsonObject();
        // itemId is read from mParameters under the same key name, with no default value.
        root.addProperty("itemId", mParameters.getString("itemId"));
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/urr/saveItemFundRereq.ssg") Call<Result> call(@Body JsonObject reqObj);

    }
}
