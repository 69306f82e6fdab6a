/*
 * Requests a page of recipes of one type. createCall posts getRequestParam's body to the
 * apps-domain host through the Retrofit Service, expecting GetCommonData of RecipeResultData.
 */
package com.minolio.base.data.datastore.recipe;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqRecipeList extends ApiRequest {
    public interface Service {
        @POST("/api/recipe/list/datas.ssg")
        Call<GetCommonData<RecipeResultData>> call(@Body JsonObject param);
    }

    public static final String PARAM_RECIPE_TYPE = "recipeType";

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(Service.class)
                .call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        // page, siteNo and recipeType are added without checks, so mParameters must be non-null. A
        // missing value becomes JsonNull through Gson's addProperty.
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("siteNo", mParameters.getString("siteNo"));
        // PARAM_RECIPE_TYPE names both the mParameters key and the JSON field.
        json.addProperty(PARAM_RECIPE_TYPE, mParameters.getString(PARAM_RECIPE_TYPE));
        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/recipe/list/datas.ssg";
    }
}
