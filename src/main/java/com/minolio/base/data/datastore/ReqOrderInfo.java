/*
 * Fetches order information with a GET to the pay domain, sending the order number as the single
 * query parameter ordNo. Callers set ordNo directly or through setOrdNo, and createCall reads it
 * when it builds the query map.
 */
package com.minolio.base.data.datastore;

import androidx.collection.ArrayMap;

import com.api.order.OrderInfo;
import com.api.abcmm.GetCommonData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import unnamed.AppConfig;

public class ReqOrderInfo extends ApiRequest<GetCommonData<OrderInfo>> {

    /**
     * Read only when createQueryMap runs, so it must be set before createCall.
     */
    public String ordNo;

    @Override
    public Call<GetCommonData<OrderInfo>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(createQueryMap());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getPayDomain();
    }

    @Override
    public String getReqPath() {
        return "/ordApi/ordInfo.ssg";
    }

    public final Map createQueryMap() {
        // A single-entry ArrayMap holds ordNo, put as is without any check.
        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("ordNo", ordNo);
        return queryMap;
    }

    public void setOrdNo(String ordNo) {
        this.ordNo = ordNo;
    }

    public interface Service {
        @GET("/ordApi/ordInfo.ssg") Call<GetCommonData<OrderInfo>> call(@QueryMap Map<String, String> OrderInfoOption);
    }
}
