/*
 * Posts a request split into pages whose reply is an EmallNewSale inside GetCommonData. createCall
 * passes the apps domain to retrofitFor, gets Service from it and sends the JSON from
 * getRequestParam, which addCommonParams finishes.
 */
package com.minolio.base.data.datastore.emall;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.emall.EmallNewSale;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqEmallNewSaleHome extends ApiRequest
{
    public interface Service
    {
        @POST("/api/sale/main/emall/datas.ssg")
        Call<GetCommonData<EmallNewSale>> call(@Body JsonObject requestJson);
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
        JsonObject request = new JsonObject();

        // This request has no dispCtgId. Only page and pageSize are copied, each skipped when null
        // or empty, so page "1" with pageSize "20" gives {"page":"1","pageSize":"20"} before
        // addCommonParams.
        if(!TextUtils.isEmpty(mParameters.getString("page"))) request.addProperty("page", mParameters.getString("page"));
        if(!TextUtils.isEmpty(mParameters.getString("pageSize"))) request.addProperty("pageSize", mParameters.getString("pageSize"));

        return addCommonParams(request);
    }

    @Override
    public String getReqPath()
    {
        return "/api/sale/main/emall/datas.ssg";
    }



}
