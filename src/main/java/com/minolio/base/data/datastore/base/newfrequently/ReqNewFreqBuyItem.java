/*
 * Fetches one page of items from the freqbuy item path on the apps-domain host, with the reply
 * typed as GetCommonData<NewFreqBuyItem>. Nine values from mParameters, each with a fallback, go
 * into the body: the same five as the bestbuy request, plus four sort and filter keys.
 */
package com.minolio.base.data.datastore.base.newfrequently;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqBuyItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqNewFreqBuyItem extends ApiRequest {
    @Override
    public String getReqPath() {
        return "/api/express/freqbuy/datas/item.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("siteNo", mParameters.getString("siteNo", ""));
        param.addProperty("dispCtgId", mParameters.getString("dispCtgId", ""));
        // When unset, page is sent as the string "1" and pageSize as "20".
        param.addProperty("page", mParameters.getString("page", "1"));
        param.addProperty("pageSize", mParameters.getString("pageSize", "20"));
        param.addProperty("itemImgSize", mParameters.getString("itemImgSize", ""));
        // orderBy, sellStateYn, discountYn and shpp fall back to empty strings, so the body
        // carries them with empty values when the caller sets none.
        param.addProperty("orderBy", mParameters.getString("orderBy", ""));
        param.addProperty("sellStateYn", mParameters.getString("sellStateYn", ""));
        param.addProperty("discountYn", mParameters.getString("discountYn", ""));
        param.addProperty("shpp", mParameters.getString("shpp", ""));
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/express/freqbuy/datas/item.ssg")
        retrofit2.Call<GetCommonData<NewFreqBuyItem>> call(@Body JsonObject jo);
    }
}
