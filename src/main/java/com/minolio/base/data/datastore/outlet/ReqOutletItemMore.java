/*
 * Requests more items for one outlet home corner and expects GetCommonData of CornrItemList.
 * getRequestParam always sends the item image width, then copies each corner and paging key from
 * mParameters. createCall posts the result to the apps domain.
 */
package com.minolio.base.data.datastore.outlet;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.api.abcmm.GetCommonData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqOutletItemMore extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject reqParams = new JsonObject();
        reqParams.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // Each of these five keys is checked on its own, and a null or empty value omits only that
        // key. For example, if only cornrSetId and page are set, the body holds those two plus the
        // image width before addCommonParams.
        if (!TextUtils.isEmpty(mParameters.getString("cornrType")))
            reqParams.addProperty("cornrType", mParameters.getString("cornrType"));
        if (!TextUtils.isEmpty(mParameters.getString("page")))
            reqParams.addProperty("page", mParameters.getString("page"));
        if (!TextUtils.isEmpty(mParameters.getString("cornrSetId")))
            reqParams.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        if (!TextUtils.isEmpty(mParameters.getString("pageSize")))
            reqParams.addProperty("pageSize", mParameters.getString("pageSize"));
        if (!TextUtils.isEmpty(mParameters.getString("firstPageSize")))
            reqParams.addProperty("firstPageSize", mParameters.getString("firstPageSize"));
        return addCommonParams(reqParams);
    }

    @Override
    public String getReqPath() {
        // Must match the @POST path on Service below, which is the one createCall actually uses.
        return "/api/home/outlet/moreitem/datas.ssg";
    }

    public interface Service {
        @POST("/api/home/outlet/moreitem/datas.ssg")
        Call<GetCommonData<CornrItemList>> call(@Body JsonObject reqParam);
    }
}
