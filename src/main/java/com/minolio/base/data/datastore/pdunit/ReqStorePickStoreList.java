/*
 * Requests the pickup-store list. createCall takes the apps-domain host, builds the Retrofit
 * Service and hands it the JSON body from getRequestParam, expecting GetCommonData of
 * StorePickStore. The body is assembled only when createCall runs, so mParameters must be filled
 * before that call.
 */
package com.minolio.base.data.datastore.pdunit;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.product.unit.storepick.data.entity.StorePickStore;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqStorePickStoreList extends ApiRequest {

    public interface Service {
        @POST("/appApi/pickup/salestr.ssg")
        Call<GetCommonData<StorePickStore>> call(@Body JsonObject param);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // TextUtils.isEmpty is true for null and for an empty string, so siteNo or itemId goes
        // into the body only when it has text; mParameters itself is read without a null check.
        if(!TextUtils.isEmpty(mParameters.getString("siteNo")))
            json.addProperty("siteNo", mParameters.getString("siteNo"));
        if(!TextUtils.isEmpty(mParameters.getString("itemId")))
            json.addProperty("itemId", mParameters.getString("itemId"));
        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/pickup/salestr.ssg";
    }
}
