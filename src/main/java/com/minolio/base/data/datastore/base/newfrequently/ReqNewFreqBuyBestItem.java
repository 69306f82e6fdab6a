/*
 * Fetches one page of items from the bestbuy item path on the apps-domain host. Five values from
 * mParameters, each with a fallback, go into the body together with the common parameters, and the
 * reply is typed as GetCommonData<NewFreqBuyBestItem>.
 */
package com.minolio.base.data.datastore.base.newfrequently;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqBuyBestItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqNewFreqBuyBestItem extends ApiRequest {
    @Override
    public String getReqPath() {
        return "/api/express/bestbuy/datas/item.ssg";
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
        // siteNo, dispCtgId and itemImgSize fall back to empty strings, so these keys are still
        // written when the caller leaves them out.
        param.addProperty("siteNo", mParameters.getString("siteNo", ""));
        param.addProperty("dispCtgId", mParameters.getString("dispCtgId", ""));
        // Paging falls back to the strings "1" and "20", so a caller that sets neither sends page
        // 1 with pageSize 20, as JSON strings rather than numbers.
        param.addProperty("page", mParameters.getString("page", "1"));
        param.addProperty("pageSize", mParameters.getString("pageSize", "20"));
        param.addProperty("itemImgSize", mParameters.getString("itemImgSize", ""));

        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/express/bestbuy/datas/item.ssg")
        retrofit2.Call<GetCommonData<NewFreqBuyBestItem>> call(@Body JsonObject jo);
    }
}
