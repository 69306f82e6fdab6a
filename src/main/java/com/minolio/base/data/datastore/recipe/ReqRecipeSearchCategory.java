/*
 * Requests the recipe search categories. createCall posts to the apps-domain host through the
 * Retrofit Service, expecting GetCommonData of RecipeSearchCategoryResultData.
 */
package com.minolio.base.data.datastore.recipe;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqRecipeSearchCategory extends ApiRequest {
    public interface Service {
        @POST("/api/recipe/category/datas")
        Call<GetCommonData<RecipeSearchCategoryResultData>> call(@Body JsonObject param);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(Service.class)
                .call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        // The body has no request-specific fields and mParameters is never read; the body is
        // whatever getCommonParams returns.
        return getCommonParams();
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // This is kept equal to the Service annotation, which governs the actual request.
        return "/api/recipe/category/datas";
    }
}
