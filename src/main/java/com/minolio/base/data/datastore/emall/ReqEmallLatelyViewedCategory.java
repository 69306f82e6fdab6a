/*
 * Requests an EmallSaleCategoryData reply without adding any fields of its own. createCall passes
 * the apps domain to retrofitFor, gets Service from it and posts whatever addCommonParams returns.
 */
package com.minolio.base.data.datastore.emall;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.emall.EmallSaleCategoryData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqEmallLatelyViewedCategory extends ApiRequest
{
    public interface Service
    {
        @POST("/api/sale/recent/emall/datas/category.ssg")
        Call<GetCommonData<EmallSaleCategoryData>> call(@Body JsonObject requestJson);
    }

    @Override
    public Call createCall()
    {
        return retrofitFor(this.getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost()
    {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam()
    {
        // Passes null instead of an empty JsonObject, so mParameters is not read here. The body
        // sent is whatever addCommonParams returns when it starts from null.
        return addCommonParams(null);
    }

    @Override
    public String getReqPath()
    {
        return "/api/sale/recent/emall/datas/category.ssg";
    }



}
