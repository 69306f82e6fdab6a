/*
 * Builds a POST that returns an EmallNewSaleItem list filtered by corner set and category and
 * split into pages. createCall passes the apps domain from getReqHost to retrofitFor, gets Service
 * from it and sends the JSON from getRequestParam. addCommonParams finishes that JSON.
 */
package com.minolio.base.data.datastore.emall;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.emall.EmallNewSaleItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqEmallDadlinesSaleItem extends ApiRequest
{
    public interface Service
    {
        /**
         * This annotated path is the one Retrofit calls. getReqPath returns the same string on its
         * own, so keep the two equal.
         */
        @POST("/api/sale/limit/emall/datas/item.ssg")
        Call<GetCommonData<EmallNewSaleItem>> call(@Body JsonObject requestJson);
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

        // Each field is copied only when it is neither null nor empty, so cornrSetId "" with
        // dispCtgId "10" puts only dispCtgId "10" into the body.
        if(!TextUtils.isEmpty(mParameters.getString("cornrSetId"))) request.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) request.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        if(!TextUtils.isEmpty(mParameters.getString("page"))) request.addProperty("page", mParameters.getString("page"));
        if(!TextUtils.isEmpty(mParameters.getString("pageSize"))) request.addProperty("pageSize", mParameters.getString("pageSize"));

        return addCommonParams(request);
    }

    @Override
    public String getReqPath()
    {
        return "/api/sale/limit/emall/datas/item.ssg";
    }



}
