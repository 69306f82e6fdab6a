/*
 * Posts the common parameters to the apps domain to get the user's trip reservation count. The
 * static setSuccessSetting parses the count text from the reply and stores it in
 * DeliveryCountStore as an int.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.GetMyTripReservationCountData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.DeliveryCountStore;

/**
 * 내여행 갯수 정보
 */

public class ReqTripReservationCount extends ApiRequest<GetMyTripReservationCountData> {

    @Override
    public Call<GetMyTripReservationCountData> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/trip/myssg/tripRsvtCnt.ssg";
    }

    public final JsonObject getRequestParam() {
        JsonObject root = new JsonObject();

        // The body is empty before addCommonParams, so only the common parameters are sent.
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/trip/myssg/tripRsvtCnt.ssg") Call<GetMyTripReservationCountData> call(@Body JsonObject reqObj);
    }

    /**
     * 성공했을때 처리
     * @param data 성공했을때 데이터
     */
    public static void setSuccessSetting(GetMyTripReservationCountData data) {
        do {

            // A null response or null data ends the block with break and leaves the stored count
            // untouched.
            if (data == null) { break;}

            if (data.getData() == null) { break; }

            // Starts at 0, so a count that fails to parse is still stored, as zero.
            int count = 0;

            try {
               // parseInt turns "12" into 12 but throws on null, empty, non-numeric or
               // out-of-int-range text; every such case is caught here and count stays 0.
               count = Integer.parseInt(data.getData().getRsvtCnt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            DeliveryCountStore.setTripReservationCnt(count);

        } while (false);
    }
}
