/*
 * Builds the request for items in a seller home category area, posted to
 * /api/search/sellerhome/datas.ssg on the apps domain with results read as GetCommonData of
 * GetItemDtl. Unlike the general search request, the body always carries a fixed page size of 40
 * rather than reading one from the parameters.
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

/**
 * <pre>
 * 설명        : 입점사 홈화면 카테고리 영역 아이템 결과 REST API
 * </pre>
 */

public class ReqSearchResultSellerHome extends ApiRequest {

    public static final String TARGET_SELLER_ALL   = "es_seller_all";
    public static final String TARGET_SELLER_ITEM  = "es_seller_item";
    public static final String TARGET_SELLER_DTL   = "es_seller_dtl";

    //* 유틸코드값 구분용
    public static final int PAGE_MAX_COUNT_40          = 40;




    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/search/sellerhome/datas.ssg";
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
        /**
         * Must stay equal to getReqPath, which reports the same endpoint.
         */
        @POST("/api/search/sellerhome/datas.ssg")
        Call<GetCommonData<GetItemDtl>> call(@Body JsonObject jsonObject);
    }


    /**
     * The body has the image width, count "40", mysizeLstYn "Y" only when logged in, then the
     * common parameters, and buildParams produces the returned object.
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
