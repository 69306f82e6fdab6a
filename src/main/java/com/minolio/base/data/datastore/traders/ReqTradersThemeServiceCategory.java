/*
 * Builds the Traders theme-service category request against the apps domain, with the response
 * decoded as GetCommonData wrapping TradersThemeServiceCategory. createCall resolves the host,
 * gets the Service proxy and posts the body from getRequestParam, built at call creation.
 */
package com.minolio.base.data.datastore.traders;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersThemeServiceCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTradersThemeServiceCategory extends ApiRequest {

    public interface Service {
        @POST("/api/themesvc/traders/datas.ssg")
        Call<GetCommonData<TradersThemeServiceCategory>> call(@Body JsonObject req);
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
        return "/api/themesvc/traders/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // svcType is passed through under the same key without an empty check; it is the only
        // caller value in the body.
        paramObj.addProperty(
                "svcType", mParameters.getString("svcType"));                          //svcType
        return addCommonParams(paramObj);
    }
}
