/*
 * POSTs the default request body to the cart-count endpoint, and the static setSuccessSetting
 * applies a successful reply to app state. The handler parses the cart item count and stores it in
 * ShoppingCartHolder. Only then does it send a REFRESH_WEB_PAGE event on AppEventBus, so the count
 * is stored before the event goes out.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.CartCountCata;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.AppEventBus;
import unnamed.ShoppingCartHolder;

/**
 * 장바구니수
 */
public class ReqCartCount extends ApiRequest {

    public interface Service {

        @POST("/appApi/cartCount.ssg")
        Call<GetCommonData<CartCountCata>> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/cartCount.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        return getDefaultRequestBody();
    }


    /**
     * A null response or null data does nothing. A count of "7" is stored as 7. An unparsable or
     * null count is logged and stored as 0, and the refresh event is still sent.
     */
    public static void setSuccessSetting(GetCommonData<CartCountCata> resp) {
        if (resp != null && resp.getData() != null) {
            int count = 0;
            try {
                count = Integer.parseInt(resp.getData().getCart_item_cnt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShoppingCartHolder.setShoppingCartCount(count);
            AppEventBus.get().send("REFRESH_WEB_PAGE");
        }
    }
}
