/*
 * Requests an EmallSale reply for one page of a category. createCall passes the apps domain to
 * retrofitFor, gets Service from it and sends the body from getRequestParam, which then goes
 * through addCommonParams. That body mixes optional fields with fields that are always written.
 */
package com.minolio.base.data.datastore.emall;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.emall.EmallSale;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqEmallSaleItem extends ApiRequest
{
    public interface Service
    {
        @POST("/api/sale/emall/datas/item.ssg")
        Call<GetCommonData<EmallSale>> call(@Body JsonObject requestJson);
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

        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) request.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        // page is added without a check, so a null or empty value is still written under its key,
        // and Gson turns a null String into JSON null.
        request.addProperty("page", mParameters.getString("page"));
        // The width is read from ItemImageSize on each call, not from mParameters, so callers
        // cannot set it through parameters.
        request.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        if(!TextUtils.isEmpty(mParameters.getString("type"))) request.addProperty("type", mParameters.getString("type"));
        // Like page, categoryZoneType is written whether or not mParameters holds a value for it.
        request.addProperty("categoryZoneType", mParameters.getString("categoryZoneType"));

        return addCommonParams(request);
    }

    @Override
    public String getReqPath()
    {
        return "/api/sale/emall/datas/item.ssg";
    }



}
