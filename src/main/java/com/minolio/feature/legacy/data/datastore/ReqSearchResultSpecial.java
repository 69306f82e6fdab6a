/*
 * Posts the special shop item search to /api/search/special/datas.ssg on the apps domain, parsing
 * results as GetCommonData of GetItemDtl. createCall builds the Retrofit Service for the host and
 * sends the body from getRequestParam, which always requests 40 items.
 */
package com.minolio.feature.legacy.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.legacy.data.entity.GetItemDtl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;
import unnamed.LoginManager;

public class ReqSearchResultSpecial extends ApiRequest {

    public static final String TARGET_SPCSHOP   = "es_spcshop";
    public static final String TARGET_SPCSHOP_ITEM  = "es_spcshop_item";
    public static final String TARGET_SPCSHOP_DTL  = "es_spcshop_dtl";

    //* 유틸코드값 구분용
    public static final int PAGE_MAX_COUNT_40          = 40;




    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/search/special/datas.ssg";
    }

    @Override
    public Call createCall() {
        Service service = getApiClient(getReqHost()).service(Service.class);

        return service.call(getRequestParam());
    }

    /**
     * Service
     */
    public interface Service {
        @POST("/api/search/special/datas.ssg")
        Call<GetCommonData<GetItemDtl>> call(@Body JsonObject jsonObject);
    }


    /**
     * Only the login check varies the body: mysizeLstYn "Y" is added for a logged-in user, while
     * itemImgSize and count "40" are always present before the common parameters are appended and
     * buildParams runs.
     */
    public JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();

        //*상품 영역 노출사이즈
        jsonObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        //*태그명 통일 AND 페이징 아이템 개수 설정
        jsonObject.addProperty("count", String.valueOf(PAGE_MAX_COUNT_40));

        if (LoginManager.INSTANCE.isLogin()) {
            jsonObject.addProperty("mysizeLstYn", "Y");
        }

        // 공통
        addCommonParams(jsonObject);

        return buildParams(jsonObject);
    }

}
