/*
 * Builds the item search request posted to /api/search/datas.ssg on the apps domain, with results
 * read as GetCommonData of GetItemDtl. createCall creates the Retrofit Service for that host and
 * sends the JSON body from getRequestParam, which combines the image width, an optional page size,
 * a login flag and a typo flag with the common parameters.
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

public class ReqSearchResult2 extends ApiRequest {

    //*API 타겟네임
    public static final String TARGET_ITEM          = "mobile_api_item";
    public static final String TARGET_ALL           = "mobile_api_all";
    public static final String TARGET_COLLECTION    = "mobile_api_collection";
    public static final String TARGET_LNB_DTL_BRAND = "mobile_brand_dtl";
    public static final String TARGET_LNB_DTL       = "mobile_api_dtl";
    public static final String TARGET_FILTER        = "mobile_api_filter";
    public static final String TARGET_RECOM_ITEM    = "recom_item";

    public static final String TARGET_LNB_DTL_BRAND_SORT_BEST   = "best";
    public static final String TARGET_LNB_DTL_BRAND_SORT_WORD   = "word";

    //* 유틸코드값 구분용
    public static final int PAGE_MAX_COUNT_10          = 10;
    public static final int PAGE_MAX_COUNT_40          = 40;
    public static final int RELATED_PRODUCT_MAX_COUNT  = 10;




    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/search/datas.ssg";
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
        @POST("/api/search/datas.ssg")
        Call<GetCommonData<GetItemDtl>> call(@Body JsonObject jsonObject);
    }


    /**
     * Keys are added before addCommonParams and the final buildParams step; mysizeLstYn is sent
     * only as "Y" for a logged-in user and is absent otherwise, and typoErrorYn is copied from the
     * parameters as given.
     */
    public JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();

        //*상품 영역 노출사이즈
        jsonObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        //*태그명 통일 AND 페이징 아이템 개수 설정
        if (getParameters().get("count") != null) {
            // count is sent as a string and only when the parameters hold a count entry;
            // PAGE_MAX_COUNT_40 is just getInt's fallback, so a supplied count of 10 goes out as
            // "10".
            jsonObject.addProperty("count", String.valueOf(getParameters().getInt("count", PAGE_MAX_COUNT_40)));
        }

        if (LoginManager.INSTANCE.isLogin()) {
            jsonObject.addProperty("mysizeLstYn", "Y");
        }

        //*오타처리 verify 동의 여부
        jsonObject.addProperty("typoErrorYn", getParameters().getString("typoErrorYn"));
        // 공통
        addCommonParams(jsonObject);

        return buildParams(jsonObject);
    }

}
