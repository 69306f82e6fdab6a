/*
 * Builds a Retrofit POST to the traders category delete path on the host from
 * AppConfig.getAppsDomain, with the reply typed as GetCommonData<NewFreqCtgList>. createCall takes
 * the host from getReqHost and passes the body from getRequestParam to the Service interface.
 */
package com.minolio.base.data.datastore.base.newfrequently;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.newfrequently.NewFreqCtgList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqNewTradersFreqCtgInit extends ApiRequest {

    public interface Service {
        @POST("/api/express/traders/datas/category/delete.ssg")
        Call<GetCommonData<NewFreqCtgList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/express/traders/datas/category/delete.ssg";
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

    /**
     * Adds no request-specific keys, so the body holds only what addCommonParams puts in.
     */
    public final JsonObject getRequestParam() {
        JsonObject obj = new JsonObject();
        return addCommonParams(obj);
    }
}
