/*
 * Builds the store news request against the apps domain, with the response decoded as
 * GetCommonData wrapping StoreNewsData. createCall resolves the host and posts the body from
 * getRequestParam through the Service proxy.
 */
package com.minolio.base.data.datastore.traders;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.StoreNewsData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTradersStoreNewsItem extends ApiRequest {

    public interface Service {
        @POST("/api/storenews/datas.ssg")
        Call<GetCommonData<StoreNewsData>> call(@Body JsonObject req);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/storenews/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // siteNo is the only caller parameter and is added without an empty check before
        // addCommonParams.
        paramObj.addProperty("siteNo", mParameters.getString("siteNo"));
        return addCommonParams(paramObj);
    }
}
