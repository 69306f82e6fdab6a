/*
 * Posts a JSON body to the item path and parses the reply as common data wrapping an ItemUnitList.
 */
package com.minolio.base.data.datastore.base.alwaysbuy;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface ReqAlwaysBuyItemService {
    @POST("/api/express/emall/datas/item.ssg")
    Call<GetCommonData<ItemUnitList>> call(@Body JsonObject jsonParam);
}
