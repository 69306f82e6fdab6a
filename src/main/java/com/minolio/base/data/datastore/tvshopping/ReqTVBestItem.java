/*
 * Builds the Retrofit call for one page of TV best items, typed as GetCommonData<TvBestItem>,
 * against the host from getReqHost. The body combines the caller's page with an image width taken
 * from ItemImageSize and two optional filters.
 */
package com.minolio.base.data.datastore.tvshopping;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TvBestItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * TV BEST PG - BEST 아이템 영역
 * /api/best/tv/datas/item.ssg
 */
public class ReqTVBestItem extends ApiRequest {

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        @POST("/api/best/tv/datas/item.ssg")
        Call<GetCommonData<TvBestItem>> call(@Body JsonObject body);
    }

    @Override
    public String getReqPath() {
        return "/api/best/tv/datas/item.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    public final JsonObject getRequestParam() {
        JsonObject json = new JsonObject();
        json.addProperty("page", mParameters.getString("page"));
        // The image size comes from ItemImageSize.getItemImageWidth() and not from mParameters, so
        // any itemImgSize a caller sets is not used.
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        // dispCtgId and pageSize are each added only when TextUtils.isEmpty is false. If neither
        // is set, the body holds only page and itemImgSize before addCommonParams.
        if (!TextUtils.isEmpty(mParameters.getString("dispCtgId"))) {
            json.addProperty("dispCtgId", mParameters.getString("dispCtgId"));
        }
        if (!TextUtils.isEmpty(mParameters.getString("pageSize"))) {
            json.addProperty("pageSize", mParameters.getString("pageSize"));
        }


        return addCommonParams(json);
    }

}
