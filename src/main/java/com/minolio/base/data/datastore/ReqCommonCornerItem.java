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
    /**
     * Keep this path identical to the one returned by getReqPath.
     */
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
     * Optional filters and paging fields are added only when non-empty. pageSize, siteNo and
     * itemImgSize are always sent.
     */
    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(reqParams.getString("dispCtgId"))) {
            body.addProperty("dispCtgId", reqParams.getString("dispCtgId"));
        }

        if(!TextUtils.isEmpty(reqParams.getString("cmptTgtDispCtgId"))){
            body.addProperty("cmptTgtDispCtgId", reqParams.getString("cmptTgtDispCtgId"));
        }

        if (!TextUtils.isEmpty(reqParams.getString("cornrId"))) {
            body.addProperty("cornrId", reqParams.getString("cornrId"));
        }

        if (!TextUtils.isEmpty(reqParams.getString("cornrSetId"))) {
            body.addProperty("cornrSetId", reqParams.getString("cornrSetId"));
        }

        if (!TextUtils.isEmpty(reqParams.getString("page"))) {
            body.addProperty("page", reqParams.getString("page"));
        }

        if (!TextUtils.isEmpty(reqParams.getString("firstPageSize"))) {
            body.addProperty("firstPageSize", reqParams.getString("firstPageSize"));
        }

        if(!TextUtils.isEmpty(reqParams.getString("totalLimitSize"))){
            body.addProperty("totalLimitSize", reqParams.getString("totalLimitSize"));
        }

        // pageSize is written here unconditionally. With Gson, a null value goes out as JSON null.
        body.addProperty("pageSize", reqParams.getString("pageSize"));

        if (!TextUtils.isEmpty(reqParams.getString("sort"))) {
            body.addProperty("sort", reqParams.getString("sort"));
        }

        // JsonObject keeps one entry per key, so this rewrites the pageSize set above with the
        // same value.
        if (!TextUtils.isEmpty(reqParams.getString("pageSize"))) {
            body.addProperty("pageSize", reqParams.getString("pageSize"));
        }

        if (!TextUtils.isEmpty(reqParams.getString("useRankYn"))) {
            body.addProperty("useRankYn", reqParams.getString("useRankYn"));
        }


        // siteNo and itemImgSize are always present, whatever the filters above added.
        body.addProperty("siteNo", reqParams.getString("siteNo"));
        body.addProperty("itemImgSize", reqParams.getString("itemImgSize"));
        return wrapRequestBody(body);
    }
}
