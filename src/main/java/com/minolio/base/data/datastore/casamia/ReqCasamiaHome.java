/*
 * Builds a Retrofit POST to the casamia home data path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaHome>. getRequestParam combines the caller's page and
 * dispSiteNo with an image width read from ItemImageSize when the body is built. It then applies
 * addCommonParams.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaHome;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqCasamiaHome extends ApiRequest {

    public interface Service {
        @POST("/api/home/casamia/datas.ssg")
        Call<GetCommonData<CasamiaHome>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/home/casamia/datas.ssg";
    }

    @Override
    public Call createCall() {
        // Takes the host from AppConfig directly, the same value getReqHost returns.
        return getClient(AppConfig.getInstance().getAppsDomain()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        final AppConfig config = AppConfig.getInstance();
        return config.getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("page", mParameters.getString("page"));
        // This value is computed at build time, not taken from mParameters, so callers cannot set
        // it.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        json.addProperty("dispSiteNo", mParameters.getString("dispSiteNo"));

        return addCommonParams(json);
    }
}
