/*
 * Declares a package-private Retrofit POST to the purchase-together associated-item endpoint that
 * takes a ready-made JSON body and yields a GetPurchTogetherAssoItem.
 */
package com.minolio.feature.product.detail.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.feature.product.detail.data.entity.cmm.purch.GetPurchTogetherAssoItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqPurchTogetherAssoItem$Service {
    @POST("/appApi/purchTogetherAssoItem.ssg")
    Call<GetPurchTogetherAssoItem> call(@Body JsonObject body);
}
