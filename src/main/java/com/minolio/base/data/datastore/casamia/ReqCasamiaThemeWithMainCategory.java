/*
 * Builds a Retrofit POST to the casamia themeroom data path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaThemeWithMainCategory>. createCall reads the host from
 * AppConfig directly and posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaThemeWithMainCategory;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaThemeWithMainCategory extends ApiRequest {

    public interface Service {
        @POST("/api/casamia/themeroom/datas.ssg")
        Call<GetCommonData<CasamiaThemeWithMainCategory>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/casamia/themeroom/datas.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        final AppConfig config = AppConfig.getInstance();
        return config.getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        return addCommonParams(json);
    }
}
