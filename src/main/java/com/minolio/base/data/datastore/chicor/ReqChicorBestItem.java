/*
 * Builds and sends a POST for one page of Chicor best items to the apps domain, and the reply is
 * read as an item unit list. createCall asks getRequestParam for the body, which copies selected
 * keys from mParameters into a JsonObject and passes it to addCommonParams before Retrofit sends
 * it through Service.
 */
package com.minolio.base.data.datastore.chicor;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor Best 아이템 정보를 request
 */

public class ReqChicorBestItem extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/best/chicor/datas/item.ssg";
    }

    /**
     * page is always written, even when blank, while dispCtgId, pageSize and siteNo are written
     * only when non-empty. For example, dispCtgId="" page="2" pageSize="20" yields {page:"2",
     * pageSize:"20"} before the common keys are added.
     */
    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            param.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }
        param.addProperty("page", mParameters.getString("page"));
        if (!TextUtils.isEmpty(mParameters.getString("pageSize"))) {
            param.addProperty("pageSize", mParameters.getString("pageSize"));
        }
        if (!TextUtils.isEmpty(mParameters.getString("siteNo"))) {
            param.addProperty("siteNo", mParameters.getString("siteNo"));
        }
        return addCommonParams(param);
    }

    public interface Service {
        /**
         * Must stay equal to the string getReqPath returns, because the two are kept separately.
         */
        @POST("/api/best/chicor/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject param);
    }
}
