/*
 * Builds the personalised Traders home request against the apps domain, with the response decoded
 * as GetCommonData wrapping TradersHomePersonal. createCall resolves the host, gets the Service
 * proxy and posts the body from getRequestParam.
 */
package com.minolio.base.data.datastore.traders;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersHomePersonal;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqTradersHomePersonal extends ApiRequest {

    public interface Service {
        @POST("/api/home/traders/personal/datas.ssg")
        Call<GetCommonData<TradersHomePersonal>> call(@Body JsonObject req);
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
        return "/api/home/traders/personal/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // No caller parameters are read; the body is only the current image width plus whatever
        // addCommonParams returns.
        paramObj.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(paramObj);
    }
}
