/*
 * Fetches the user's funding list by posting only the common parameters to the apps domain, with
 * the reply typed as GetCommonData wrapping MyUrrFundingList. The static setSuccessSetting is
 * separate from the request object: it takes whatever response the caller passes in and copies its
 * item ID list into CacheStore.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.urr.MyUrrFundingList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.CacheStore;

/**
 * 가격 리퀘스트
 */

public class ReqMyUrrFundingList extends ApiRequest<GetCommonData<MyUrrFundingList>> {

    @Override
    public Call<GetCommonData<MyUrrFundingList>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }
    @Override
    public String getReqPath() {
        return "/api/urr/listItemFundRereq.ssg";
    }
    public JsonObject getRequestParam() {
        // The body carries no request-specific fields; it is exactly what getCommonParams returns.
        return getCommonParams();
    }

    public interface Service {
        @POST("/api/urr/listItemFundRereq.ssg") Call<GetCommonData<MyUrrFundingList>> call(@Body JsonObject reqObj);
    }

    /**
     * 성공했을때 처리
     * @param data 성공했을때 데이터
     */
    public static void setSuccessSetting(GetCommonData<MyUrrFundingList> data) {
        // The do/while(false) block lets each null check leave with break, so a null response or
        // null payload leaves CacheStore unchanged.
        do {
            if (data == null) { break; }

            MyUrrFundingList urrfundingList = data.getData();

            if (urrfundingList == null) { break; }


            // Reached only when both the response and its payload are non-null; the item ID list
            // is handed to the cache as returned.
            CacheStore.setFundingList(urrfundingList.getItemIdList());

        } while (false);
    }
}
