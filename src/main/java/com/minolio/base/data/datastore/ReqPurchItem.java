/*
 * Asks the apps domain whether the user has purchased items, posting only the common parameters,
 * with the reply typed as GetCommonData wrapping MyPurchItem. The static setSuccessSetting writes
 * that reply into MyPurchItemStore. Unlike the funding-list handler, a null response or a null
 * payload clears the store by writing null instead of keeping the previous value.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.entity.MyPurchItem;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.MyPurchItemStore;

/**
 * 구매상품여부
 */
public class ReqPurchItem extends ApiRequest<GetCommonData<MyPurchItem>>{

    @Override
    public Call<GetCommonData<MyPurchItem>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        // Must match the @POST path on Service.call, which is the path actually requested.
        return "/api/category/datas/myPurchItem";
    }

    public JsonObject getRequestParam() {
        return getCommonParams();
    }

    public interface Service {
        @POST("/api/category/datas/myPurchItem") Call<GetCommonData<MyPurchItem>> call(@Body JsonObject reqObj);
    }

    /**
     * 성공했을때 처리
     * @param data 성공했을때 데이터
     */
    public static void setSuccessSetting(GetCommonData<MyPurchItem> data) {

        // Each path through this block makes exactly one store write: null for a failed request or
        // missing data, otherwise the parsed item.
        do {

            /* api요청이 실패했을때 */
            if (data == null) {
                MyPurchItemStore.setMyPurchItem(null);
                break;
            }

            MyPurchItem myPurchItem = data.getData();
            /* 서버에서 데이터가 없을때 */
            if (myPurchItem == null) {
                MyPurchItemStore.setMyPurchItem(null);
                break;
            }

            // Reached only when both the response and its data are non-null.
            MyPurchItemStore.setMyPurchItem(myPurchItem);

        } while (false);
    }
}
