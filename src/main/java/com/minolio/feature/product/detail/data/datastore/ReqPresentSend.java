/*
 * Sends a gift-request POST to the apps host with a JSON body supplied by the caller. The answer
 * is read as GetCommonData wrapping a GiftResult.
 */
package com.minolio.feature.product.detail.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.gift.GiftResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqPresentSend extends ApiRequest<ReqPresentSend> {
    /**
     * Holds the request body as given; this class adds no fields to it.
     */
    public JsonObject jsonObject;

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/giftsvc/createGiftDemnd.ssg";
    }

    public JsonObject getRequestParam() {
        return buildRequestParam(jsonObject);
    }

    @Override
    public Call createCall() {
        return createClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    /**
     * Returns this so the body can be set in a chained call. It must run before createCall,
     * because getRequestParam passes jsonObject straight to buildRequestParam.
     */
    public ReqPresentSend setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    public interface Service {
        @POST("/api/giftsvc/createGiftDemnd.ssg")
        Call<GetCommonData<GiftResult>> call(@Body JsonObject body);
    }
}
