/*
 * Builds a POST whose reply is an EmallNewSaleItem list inside GetCommonData. createCall passes
 * the apps domain to retrofitFor, gets Service from it and sends the JSON from getRequestParam.
 * That JSON holds only the non-empty category and page fields, finished by addCommonParams.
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

public class ReqEmallRealtimeSaleItem extends ApiRequest
{
    public interface Service
    {
        @POST("/api/sale/rltime/emall/datas/item.ssg")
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

        // Only the three keys below are read. Any other entry in mParameters, such as a "sort"
        // value, is not copied by this method.
        if(!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) request.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        if(!TextUtils.isEmpty(mParameters.getString("page"))) request.addProperty("page", mParameters.getString("page"));
        if(!TextUtils.isEmpty(mParameters.getString("pageSize"))) request.addProperty("pageSize", mParameters.getString("pageSize"));

        return addCommonParams(request);
    }

    @Override
    public String getReqPath()
    {
        // Keep this equal to the @POST path, because that annotation is what Retrofit uses for the
        // call.
        return "/api/sale/rltime/emall/datas/item.ssg";	//실시간
    }



}
