/*
 * Requests a Category reply inside GetCommonData. createCall passes the apps domain to
 * retrofitFor, gets Service from it and posts a body that carries the type value, finished by
 * addCommonParams.
 */
package com.minolio.base.data.datastore.emall;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.category.Category;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqEmallSaleCategory extends ApiRequest
{
    public interface Service
    {
        @POST("/api/sale/emall/datas/code.ssg")
        Call<GetCommonData<Category>> call(@Body JsonObject requestJson);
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

        // type has no emptiness check. Gson's addProperty stores a null String as JSON null, so
        // the key is put in the object even when the value is null or empty.
        request.addProperty("type", mParameters.getString("type"));

        return addCommonParams(request);
    }

    @Override
    public String getReqPath()
    {
        return "/api/sale/emall/datas/code.ssg";
    }
}
