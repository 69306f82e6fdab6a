/*
 * Builds a Retrofit POST to the category path-data endpoint on the apps domain and parses the
 * response as GetCommonData wrapping CategoryNavData. createCall resolves the host, gets the
 * Service proxy from getApi, and passes it the JSON body that getRequestParam builds from the
 * request params.
 */
package com.minolio.feature.category.data.datasource;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.category.data.entity.CategoryNavData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqCategoryLeafData extends ApiRequest {

    public interface Service {
        /**
         * This path and the one returned by getReqPath are the same string, so changing one means
         * changing the other.
         */
        @POST("/api/category/path/datas")
        Call<GetCommonData<CategoryNavData>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/category/path/datas";
    }

    @Override
    public Call createCall() {
        return getApi(getReqHost())
                .service(Service.class)
                .call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();

        String dispCtgId = getRequestParams().getString("dispCtgId");
        // dispCtgId is sent only when non-empty; otherwise the body holds just the common
        // parameters.
        if (!TextUtils.isEmpty(dispCtgId)) {
            jsonObject.addProperty("dispCtgId", dispCtgId);
        }

        return addCommonParams(jsonObject);
    }

}
