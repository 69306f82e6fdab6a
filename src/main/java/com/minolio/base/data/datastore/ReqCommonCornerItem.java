/*
 * Fetches a page of corner items from the apps domain and reads the reply as
 * GetCommonData<CornrItemList>. The POST body is built from mParameters. Most keys are optional
 * and written only when their value is non-empty. pageSize, siteNo and itemImgSize are written
 * unconditionally, and the finished object goes to wrapRequestBody.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 코너 상품 조회
 *
 * @see CornrItemList
 */
public class ReqCommonCornerItem extends ApiRequest {
    public interface Service {

        @POST("/api/cornr/item/datas.ssg")
        Call<GetCommonData<CornrItemList>> call(@Body JsonObject body);
    }


    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/cornr/item/datas.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(this.getReqHost()).service(Service.class).call(getRequestParam());
    }



    /**
     * Empty values are skipped, so the server sees a missing key rather than an empty string. For
     * example, if only cornrId="C1", page="2" and pageSize="20" are set, the body holds cornrId,
     * page and pageSize, plus siteNo and itemImgSize, which are written whatever their value.
     */
    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            body.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }

        if(!TextUtils.isEmpty(mParameters.getString("cmptTgtDispCtgId"))){
            body.addProperty("cmptTgtDispCtgId", mParameters.getString("cmptTgtDispCtgId"));
        }

        if (!TextUtils.isEmpty(mParameters.getString("cornrId"))) {
            body.addProperty("cornrId", mParameters.getString("cornrId"));
        }

        if (!TextUtils.isEmpty(mParameters.getString("cornrSetId"))) {
            body.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        }

        if (!TextUtils.isEmpty(mParameters.getString("page"))) {
            body.addProperty("page", mParameters.getString("page"));
        }

        // firstPageSize, totalLimitSize and the other paging values pass through as strings, with
        // no check of range or numeric form.
        if (!TextUtils.isEmpty(mParameters.getString("firstPageSize"))) {
            body.addProperty("firstPageSize", mParameters.getString("firstPageSize"));
        }

        if(!TextUtils.isEmpty(mParameters.getString("totalLimitSize"))){
            body.addProperty("totalLimitSize", mParameters.getString("totalLimitSize"));
        }

        // pageSize is always present in the body, even when empty. A repeated addProperty under
        // the same key replaces the earlier entry.
        body.addProperty("pageSize", mParameters.getString("pageSize"));

        if (!TextUtils.isEmpty(mParameters.getString("sort"))) {
            body.addProperty("sort", mParameters.getString("sort"));
        }

        if (!TextUtils.isEmpty(mParameters.getString("pageSize"))) {
            body.addProperty("pageSize", mParameters.getString("pageSize"));
        }

        if (!TextUtils.isEmpty(mParameters.getString("useRankYn"))) {
            body.addProperty("useRankYn", mParameters.getString("useRankYn"));
        }


        body.addProperty("siteNo", mParameters.getString("siteNo"));
        body.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        return wrapRequestBody(body);
    }
}
