/*
 * Builds a Retrofit POST to the brandNew comm data path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<CommBrandProductList>. getRequestParam lets the inherited
 * fillParams write into an empty JsonObject first. It then passes that object to addCommonParams,
 * so the common parameters are applied last.
 */
package com.minolio.base.data.datastore.brand;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCommBrandProductList extends ApiRequest {

    public interface Service {
        @POST("/api/brandNew/comm/datas.ssg")
        Call<GetCommonData<CommBrandProductList>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/brandNew/comm/datas.ssg";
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
     * Not final, so a subclass may replace how the body is built.
     */
    public JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        fillParams(json);
        return addCommonParams(json);
    }
}
