/*
 * Posts a gift request to the createGiftDemnd.ssg endpoint on the apps domain and returns a
 * Retrofit Call typed as GetCommonData<GiftResult>. createCall sends the body built by
 * getRequestParam. That body holds the request type code and the inflow code, copied from
 * mParameters as strings, and the items element passed through unchanged. It then goes through
 * addCommonParams. The items value must be a JsonElement, such as the array createItemJson builds
 * from ItemUnit entries, and it has to be in mParameters before createCall runs.
 */
package com.minolio.base.data.datastore.gift;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.gift.GiftResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class InsertGiftItem extends ApiRequest {
    /**
     * Values for the giftDemndTypeCd field: 10 for sending a gift and 20 for asking to receive
     * one.
     */
    public static final String TYPE_CD_SEND    = "10"; // 선물하기
    public static final String TYPE_CD_RECEIVE = "20"; // 받고싶어요

    public static final String DIV_CD_FROM_MY_CLIP = "11"; // 마이클립
    public static final String DIV_CD_FROM_PD_DETAIL    = "12"; // 상품상세
    public static final String DIV_CD_FROM_CART    = "13"; // 장바구니에서 받고 싶어요
    public static final String DIV_CD_ITEM_UNIT    = "14"; // 아이템단위 받고 싶어요
    public static final String DIV_CD_GIFT_BOX    = "15";

    public static final String GIFT_DEMND_TYPE_CD    = "giftDemndTypeCd";
    public static final String GIFT_INFLO_DIV_CD     = "giftInfloDivCd";
    public static final String PARAM_WIDH_GROUP_ID   = "giftWislId";
    public static final String PARAM_WISH_ITEM_SEQ   = "giftWislItemSeq";
    public static final String GIFT_ITEMS            = "items";
    @Override
    public Call createCall() {
        // Builds a Retrofit client for the apps domain and posts the body from getRequestParam, so
        // every parameter must already be in mParameters when this runs.
        return createRetrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/giftsvc/createGiftDemnd.ssg";
    }

    public interface Service {
        @POST("/api/giftsvc/createGiftDemnd.ssg")
        Call<GetCommonData<GiftResult>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(GIFT_DEMND_TYPE_CD, mParameters.getString(GIFT_DEMND_TYPE_CD)); // 선물하기 10, 받고싶어요 20
        jsonObject.addProperty(GIFT_INFLO_DIV_CD, mParameters.getString(GIFT_INFLO_DIV_CD)); // 진입경로
        // The stored value is cast to JsonElement, so any other type under items fails here with
        // ClassCastException.
        jsonObject.add(GIFT_ITEMS, (JsonElement)mParameters.get(GIFT_ITEMS));
        return addCommonParams(jsonObject);
    }

    /**
     * Maps each ItemUnit, in list order, to one object with seven fields. An empty list gives an
     * empty array, and a null list throws NullPointerException in the loop. The last two keys are
     * the same strings as PARAM_WIDH_GROUP_ID and PARAM_WISH_ITEM_SEQ.
     */
    public static JsonArray createItemJson(ArrayList<ItemUnit> itemUnits) {
        JsonArray jsonArray = new JsonArray();
        for (ItemUnit item : itemUnits) {
            JsonObject itemUnitObject = new JsonObject();
            itemUnitObject.addProperty("siteNo", item.getSiteNo());
            itemUnitObject.addProperty("itemId", item.getItemId());
            itemUnitObject.addProperty("uitemId", item.getUitemId());
            itemUnitObject.addProperty("ordQty", item.getItemOrdQty());
            itemUnitObject.addProperty("salestrNo", item.getSalestrNo());
            itemUnitObject.addProperty("giftWislId", item.getGiftWislId());
            itemUnitObject.addProperty("giftWislItemSeq", item.getGiftWislItemSeq());

            jsonArray.add(itemUnitObject);
        }

        return jsonArray;
    }
}
