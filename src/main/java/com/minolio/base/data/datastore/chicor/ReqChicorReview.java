/*
 * Requests one page of Chicor review items from the apps domain. createCall resolves the host
 * through getReqHost, builds the body with getRequestParam and posts it via the Retrofit Service.
 * The reply is read as ChicorReviewItem.
 */
package com.minolio.base.data.datastore.chicor;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorReviewItem;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor Review 아이템 정보를 request
 */

public class ReqChicorReview extends ApiRequest {
    @Override
    public Call createCall() {
        return retrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/review/chicor/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // A null mParameters is tolerated here, and in that case the body holds only the common
        // parameters.
        if (mParameters != null) {
            // Each key is written only when non-empty. With page="3" and itemImgSize="", the body
            // gets page alone.
            if (!TextUtils.isEmpty(mParameters.getString("page"))) {
                param.addProperty("page", mParameters.getString("page"));
            }
            if (!TextUtils.isEmpty(mParameters.getString("itemImgSize"))) {
                param.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
            }
        }
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/review/chicor/datas.ssg")
        Call<GetCommonData<ChicorReviewItem>> call(@Body JsonObject param);
    }
}
