/*
 * Builds the paged request for a corner's new items on the SIV home. The image width is always
 * sent. Four caller values are copied only when they are non-empty, and the body is passed through
 * wrapParams. createCall posts it to the Service endpoint, whose response is read as GetCommonData
 * of CornrItemList.
 */
package com.minolio.base.data.datastore.siv;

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

/**
 * Home화면에서 new item more화면 request
 */
public class ReqSIVHomeNewItemMore extends ApiRequest {

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/newarrival/siv/datas/item.ssg";
    }

    @Override
    public Call createCall() {
        // 실제 HOST정보를 설정하는 부분..
        return buildRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public interface Service {
        /**
         * ReqSIVNewtItem posts to this same path but reads the response as ItemUnitList, so the
         * two classes decode one endpoint into different entity types.
         */
        @POST("/api/newarrival/siv/datas/item.ssg")
        Call<GetCommonData<CornrItemList>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam() {
        JsonObject jsonParam = new JsonObject();
        // The width comes from ItemImageSize, not from the caller.
        jsonParam.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        // Each of the four checks drops a key that is null or "". For example, page "2", cornrType
        // "" and no other values give a body with only itemImgSize and page "2".
        if(!TextUtils.isEmpty(mParameters.getString("cornrType"))){
            jsonParam.addProperty("cornrType", mParameters.getString("cornrType"));
        }
        if(!TextUtils.isEmpty(mParameters.getString("page"))){
            jsonParam.addProperty("page", mParameters.getString("page"));
        }
        if(!TextUtils.isEmpty(mParameters.getString("cornrSetId"))){
            jsonParam.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        }
        if(!TextUtils.isEmpty(mParameters.getString("pageSize"))){
            jsonParam.addProperty("pageSize", mParameters.getString("pageSize"));
        }
        return wrapParams(jsonParam);
    }
}
