/*
 * Builds a POST whose reply is an EmallNewSaleItem list split into pages. createCall passes the
 * apps domain to retrofitFor, gets Service from it and sends the JSON from getRequestParam. That
 * method copies up to six optional keys from mParameters and hands the object to addCommonParams.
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

public class ReqEmallViewAllOnSaleItem extends ApiRequest
{
    public interface Service
    {
        /**
         * Retrofit calls this annotated path. getReqPath returns its own copy of the string, so
         * change both together.
         */
        @POST("/api/sale/all/emall/datas/item.ssg")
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

        // Each of the six keys is copied under its own name and only when it is neither null nor
        // empty. For example, sort "1", shpp "" and page "3" give a body with sort and page but no
        // shpp.
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) request.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        if(!TextUtils.isEmpty(mParameters.getString("cornrType"))) request.addProperty("cornrType", mParameters.getString("cornrType"));
        if(!TextUtils.isEmpty(mParameters.getString("sort"))) request.addProperty("sort", mParameters.getString("sort"));
        if(!TextUtils.isEmpty(mParameters.getString("shpp"))) request.addProperty("shpp", mParameters.getString("shpp"));
        if(!TextUtils.isEmpty(mParameters.getString("page"))) request.addProperty("page", mParameters.getString("page"));
        // pageSize is optional like the rest. When it is left out, the body carries no page size
        // at all, so the reply size depends only on what addCommonParams and the server supply.
        if(!TextUtils.isEmpty(mParameters.getString("pageSize"))) request.addProperty("pageSize", mParameters.getString("pageSize"));

        return addCommonParams(request);
    }

    @Override
    public String getReqPath()
    {
        return "/api/sale/all/emall/datas/item.ssg";
    }



}
