/*
 * Builds a paged Retrofit POST to the casamia showroom path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CasamiaShowRoom>. createCall takes the host from getReqHost and
 * posts the body from getRequestParam through the Service interface.
 */
package com.minolio.base.data.datastore.casamia;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.casamia.CasamiaShowRoom;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCasamiaShowRoom extends ApiRequest {

    public interface Service {
        @POST("/api/casamia/showroom/datas.ssg")
        Call<GetCommonData<CasamiaShowRoom>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/casamia/showroom/datas.ssg";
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
        // Both values, itemImgSize included, come straight from the caller's parameters with no
        // emptiness check. A null value becomes JSON null.
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("itemImgSize", mParameters.getString("itemImgSize"));

        return addCommonParams(json);
    }
}
