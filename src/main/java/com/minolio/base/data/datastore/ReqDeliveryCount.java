/*
 * Requests the delivery count with cacheResetYn fixed at Y. The reply is parsed directly as
 * GetMyDeliveryCountData rather than through GetCommonData. The static setSuccessSetting turns the
 * returned count into an int for DeliveryCountStore.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.GetMyDeliveryCountData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.DeliveryCountStore;

/**
 * 배송받고있는 상품 조회
 *
 * @see GetMyDeliveryCountData
 */
public class ReqDeliveryCount extends ApiRequest {


    public interface Service {

        @POST("/appApi/mbrProgOrdCnt.ssg")
        Call<GetMyDeliveryCountData> call(@Body JsonObject body);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/mbrProgOrdCnt.ssg";
    }

    @Override
    public Call createCall() {
        return getApiClient(this.getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject body = new JsonObject();
        body.addProperty("cacheResetYn", "Y");
        return wrapRequestBody(body);
    }

    /**
     * A null response or null data stores nothing. Otherwise "3" is stored as 3, and an unparsable
     * or null value is logged and stored as 0. Unlike ReqCartCount, no refresh event is sent.
     */
    public static void setSuccessSetting(GetMyDeliveryCountData resp) {
        if (resp != null && resp.getData() != null) {
            int count = 0;
            try {
                count = Integer.parseInt(resp.getData().getMbrProgOrdCnt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            DeliveryCountStore.setDeliveryCount(count);
        }
    }
}
