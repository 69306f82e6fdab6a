/*
 * Builds the Traders best-category request against the apps domain, with the response decoded as
 * GetCommonData wrapping TradersBestCategory. createCall resolves the host, gets the Service proxy
 * and posts the body from getRequestParam, which is built at call creation from the caller's
 * parameters.
 */
package com.minolio.base.data.datastore.traders;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersBestCategory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqTradersBestCategory extends ApiRequest {

    public interface Service {
        @POST("/api/best/traders/datas/category.ssg")
        Call<GetCommonData<TradersBestCategory>> call(@Body JsonObject req);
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
        return "/api/best/traders/datas/category.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject paramObj = new JsonObject();
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank type is left out of the
        // body instead of being sent empty; the body then holds only what addCommonParams returns.
        if (!TextUtils.isEmpty(mParameters.getString("type"))) {
            paramObj.addProperty(
                    "type", mParameters.getString("type"));                   //type
        }
        return addCommonParams(paramObj);
    }
}
