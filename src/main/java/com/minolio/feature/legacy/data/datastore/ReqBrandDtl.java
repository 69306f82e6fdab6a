/*
 * Describes a POST of a JSON body to /api/brandNew/filter/datas on the configured apps domain,
 * whose response is parsed as GetCommonData of CategoryDtl.
 */
package com.minolio.feature.legacy.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.legacy.data.entity.CategoryDtl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqBrandDtl extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/brandNew/filter/datas";
    }

    /**
     * The body is built when createCall runs; the Service path repeats getReqPath, so both need to
     * change together.
     */
    @Override
    public Call createCall() {
        Service service = getApiClient(getReqHost()).service(Service.class);

        return service.call(getRequestParam());
    }

    /**
     * Service
     */
    public interface Service {
        @POST("/api/brandNew/filter/datas")
        Call<GetCommonData<CategoryDtl>> call(@Body JsonObject jsonObject);
    }


    /**
     * Adds no keys of its own: the body holds only the common parameters before passing through
     * buildParams.
     */
    public JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();
        // 공통
        addCommonParams(jsonObject);

        return buildParams(jsonObject);
    }

}
