/*
 * Requests the item list for one tag within a Chicor theme or service type and reads it as
 * ChicorThemeSvcItem. svcType and tagId identify the list and are always sent. page, pageSize and
 * itemImgSize are added only when non-empty, and the common parameters come last.
 */
package com.minolio.base.data.datastore.chicor;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.chicor.ChicorThemeSvcItem;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * Chicor THEME, SVC 태그 정보를 request. 해당 태그의 아이템 리스트를 조회한다.
 */

public class ReqChicorThemeSvcItem extends ApiRequest {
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
        return "/api/themesvc/chicor/moreitem/datas.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // Both identifiers are written without emptiness checks, so the body always carries these
        // two keys.
        param.addProperty("svcType", mParameters.getString("svcType"));
        param.addProperty("tagId", mParameters.getString("tagId"));
        // For example, page="2" with pageSize="" and itemImgSize="" adds only page, giving
        // {svcType, tagId, page:"2"} before the common keys.
        if (!TextUtils.isEmpty(mParameters.getString("page"))) {
            param.addProperty("page", mParameters.getString("page"));
        }
        if (!TextUtils.isEmpty(mParameters.getString("pageSize"))) {
            param.addProperty("pageSize", mParameters.getString("pageSize"));
        }
        if (!TextUtils.isEmpty(mParameters.getString("itemImgSize"))) {
            param.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        }
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/themesvc/chicor/moreitem/datas.ssg")
        Call<GetCommonData<ChicorThemeSvcItem>> call(@Body JsonObject param);
    }
}
