/*
 * Queries corner data from the apps domain and reads the reply as GetCommonData<CornrSet>. The
 * POST body holds siteNo plus optional dispCtgId and cornrId filters.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.CornrSet;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

/**
 * 코너 조회
 *
 */
public class ReqCommonCorner extends ApiRequest {
    public interface Service {
        @POST("/api/cornr/datas.ssg")
        Call<GetCommonData<CornrSet>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/cornr/datas.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject param = new JsonObject();
        // siteNo is always present and falls back to an empty string through the getString
        // default.
        param.addProperty("siteNo", mParameters.getString("siteNo", ""));
        // Each filter is added only when non-empty. An empty dispCtgId or cornrId therefore leaves
        // the key out of the body instead of sending "".
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            param.addProperty("dispCtgId", mParameters.getString("dispCtgId", ""));
        }
        if (!TextUtils.isEmpty(mParameters.getString("cornrId"))) {
            param.addProperty("cornrId", mParameters.getString("cornrId", ""));
        }
        return wrapRequestBody(param);
    }

}
