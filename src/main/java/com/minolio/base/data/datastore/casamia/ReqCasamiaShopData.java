/*
 * Builds a Retrofit POST to the casamia shopinfo data path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CommonShopList>. getRequestParam adds the offlineBldgId and
 * offlineStrId values only when they are present, then applies addCommonParams. createCall takes
 * the host from getReqHost.
 */
package com.minolio.base.data.datastore.casamia;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.CommonShopList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaShopData extends ApiRequest {

    public interface Service {
        @POST("/api/casamia/shopinfo/datas.ssg")
        Call<GetCommonData<CommonShopList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/casamia/shopinfo/datas.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // When mParameters is null, neither id is read and the body holds only what
        // addCommonParams adds.
        if (mParameters != null) {
            // Each id is added only when it is non-empty, so the body may carry either id, both or
            // neither. For example, a blank offlineBldgId with offlineStrId "7" sends only
            // "offlineStrId":"7".
            if (!TextUtils.isEmpty(mParameters.getString("offlineBldgId")))
                json.addProperty("offlineBldgId", mParameters.getString("offlineBldgId"));
            if (!TextUtils.isEmpty(mParameters.getString("offlineStrId")))
                json.addProperty("offlineStrId", mParameters.getString("offlineStrId"));
        }
        return addCommonParams(json);
    }
}
