/*
 * Builds a paged Retrofit POST to the casamia best item path on the AppConfig apps domain, with
 * the reply typed as GetCommonData<ItemUnitList>. getRequestParam always sends page. It adds
 * dispCtgId, pageSize and siteNo only when they hold text, then hands the object to
 * addCommonParams.
 */
package com.minolio.base.data.datastore.casamia;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaBestItem extends ApiRequest {

    public interface Service {
        @POST("/api/best/casamia/datas/item.ssg")
        Call<GetCommonData<ItemUnitList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/best/casamia/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();

        // TextUtils.isEmpty is true for null or "", so such a key is left out rather than sent
        // empty. For example, pageSize "20" gives "pageSize":"20", while pageSize "" gives no
        // pageSize key at all.
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId")))
            json.addProperty("dispCtgId", mParameters.getString("dispCtgId"));

        // page has no such check and is always present, even when getString yields null.
        json.addProperty("page", mParameters.getString("page"));

        if (!TextUtils.isEmpty(mParameters.getString("pageSize")))
            json.addProperty("pageSize", mParameters.getString("pageSize"));

        if (!TextUtils.isEmpty(mParameters.getString("siteNo")))
            json.addProperty("siteNo", mParameters.getString("siteNo"));

        return addCommonParams(json);
    }
}
