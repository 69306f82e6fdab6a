/*
 * Builds a paged Retrofit POST to the casamia themeroom item path on the AppConfig apps domain,
 * with the reply typed as GetCommonData<CasamiaThemeItemUnit>. getRequestParam copies themeId,
 * dispCtgId and page into a JSON body, then applies addCommonParams.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaThemeItemUnit;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaThemeItem extends ApiRequest {

    public interface Service {
        @POST("/api/casamia/themeroom/datas/item.ssg")
        Call<GetCommonData<CasamiaThemeItemUnit>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/casamia/themeroom/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        // Reads the host from AppConfig directly rather than through getReqHost, so overriding
        // getReqHost would not redirect this call.
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // All three keys are always present, holding JSON null if getString yields null.
        json.addProperty("themeId", mParameters.getString("themeId"));
        json.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        json.addProperty("page", mParameters.getString("page"));

        return addCommonParams(json);
    }
}
