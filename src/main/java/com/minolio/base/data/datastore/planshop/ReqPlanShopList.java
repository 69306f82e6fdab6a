/*
 * Requests one page of planshops for a display category. createCall resolves the apps-domain host,
 * builds the Retrofit Service and posts the JSON body from getRequestParam, expecting
 * GetCommonData of PlanShopList. Each optional key is copied from mParameters only when it has
 * text, and addCommonParams finishes the body.
 */
package com.minolio.base.data.datastore.planshop;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanShopList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqPlanShopList extends ApiRequest {
    public interface Service {
        @POST("/api/planshop/datas/collectionUI/planshopList.ssg")
        Call<GetCommonData<PlanShopList>> call(@Body JsonObject param);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(Service.class)
                .call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // A null mParameters is tolerated; the body then holds only the common parameters.
        if (mParameters != null) {
            if (!TextUtils.isEmpty(mParameters.getString("dispCtgId")))
                json.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
            if (!TextUtils.isEmpty(mParameters.getString("itemImgSize")))
                json.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
            // page is forwarded as the string it was stored as. No default is chosen here, so a
            // page that is absent or empty is simply left out.
            if (!TextUtils.isEmpty(mParameters.getString("page")))
                json.addProperty("page", mParameters.getString("page"));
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
        return "/api/planshop/datas/collectionUI/planshopList.ssg";
    }
}
