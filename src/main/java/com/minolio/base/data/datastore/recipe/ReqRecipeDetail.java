/*
 * Requests one recipe's detail. createCall posts getRequestParam's body, siteNo plus recipeId, to
 * the apps-domain host through the Retrofit Service, expecting GetCommonData of
 * RecipeDetailResultData. The body is built when createCall runs, so both parameters must already
 * be set.
 */
package com.minolio.base.data.datastore.recipe;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeDetailResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqRecipeDetail extends ApiRequest {
    public interface Service {
        @POST("/api/recipe/detail/datas.ssg")
        Call<GetCommonData<RecipeDetailResultData>> call(@Body JsonObject param);
    }

    public static final String PARAM_RECIPE_ID = "recipeId";

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(Service.class)
                .call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("siteNo", mParameters.getString("siteNo"));
        // PARAM_RECIPE_ID is both the lookup key in mParameters and the JSON property name, so the
        // caller's key and the sent key cannot drift apart.
        json.addProperty(PARAM_RECIPE_ID, mParameters.getString(PARAM_RECIPE_ID));
        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/recipe/detail/datas.ssg";
    }
}
