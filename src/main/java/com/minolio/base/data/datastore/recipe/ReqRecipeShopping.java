/*
 * Requests shopping data for one recipe. createCall posts a body holding recipeId plus the common
 * parameters to the apps-domain host through the Retrofit Service, expecting GetCommonData of
 * RecipeShoppingData.
 */
package com.minolio.base.data.datastore.recipe;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.recipe.RecipeShoppingData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqRecipeShopping extends ApiRequest {
    public interface Service {
        @POST("api/recipe/cart/datas")
        Call<GetCommonData<RecipeShoppingData>> call(@Body JsonObject param);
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
        // recipeId is read and written under the same PARAM_RECIPE_ID key. It is added even when
        // absent, in which case it becomes JsonNull, and mParameters must be set before
        // createCall.
        json.addProperty(PARAM_RECIPE_ID, mParameters.getString(PARAM_RECIPE_ID));
        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "api/recipe/cart/datas";
    }
}
