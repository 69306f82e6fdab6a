/*
 * Requests the planshop category list by posting a JSON body to the apps-domain host through the
 * Retrofit Service, expecting GetCommonData of PlanshopCtgList. createCall reads the host first
 * and then builds the body through getRequestParam.
 */
package com.minolio.base.data.datastore.planshop;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqPlanShopCtgList extends ApiRequest {
    public interface Service {
        @POST("/api/planshop/datas/planshopCtgList.ssg")
        Call<GetCommonData<PlanshopCtgList>> call(@Body JsonObject param);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(Service.class)
                .call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // With no mParameters, the body carries only what addCommonParams adds. siteNo is included
        // only when it is non-null and non-empty.
        if (mParameters != null) {
            if (!TextUtils.isEmpty(mParameters.getString("siteNo")))
                json.addProperty("siteNo", mParameters.getString("siteNo"));
        }
        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // This is the same string as the Service annotation, and the Retrofit call uses the
        // annotation, so edit both together.
        return "/api/planshop/datas/planshopCtgList.ssg";
    }
}
