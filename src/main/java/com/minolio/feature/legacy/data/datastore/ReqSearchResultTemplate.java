/*
 * Requests items for a search module, posting to /api/search/module/datas.ssg on the apps domain
 * and reading GetCommonData of GetItemDtl. The body from getRequestParam carries the image width,
 * a fixed count of 40, the module id taken from the parameters under PARAM_MODULE_ID, a login flag
 * and the common parameters.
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

public class ReqSearchResultTemplate extends ApiRequest {

    //*API 타겟네임
    public static final String TARGET_ITEM  = "module_item";
    public static final String TARGET_ALL   = "module_all";
    public static final String TARGET_DTL   = "module_dtl";

    //* 유틸코드값 구분용
    public static final int PAGE_MAX_COUNT_40  = 40;

    //* 파라미터 KEY 값
    public static final String PARAM_MODULE_ID = "modulePropId";


    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/search/module/datas.ssg";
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
        @POST("/api/search/module/datas.ssg")
        Call<GetCommonData<GetItemDtl>> call(@Body JsonObject jsonObject);
    }


    /**
     * modulePropId falls back to an empty string, so the key is always present even when no module
     * id was set; count is always "40" and mysizeLstYn appears only for a logged-in user.
     */
    public JsonObject getRequestParam() {
        JsonObject jsonObject = new JsonObject();

        //*상품 영역 노출사이즈
        jsonObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        //*태그명 통일 AND 페이징 아이템 개수 설정
        jsonObject.addProperty("count", String.valueOf(PAGE_MAX_COUNT_40));

        //* 모듈 아이디
        jsonObject.addProperty(PARAM_MODULE_ID, getParameters().getString(PARAM_MODULE_ID, ""));

        if (LoginManager.INSTANCE.isLogin()) {
            jsonObject.addProperty("mysizeLstYn", "Y");
        }

        // 공통
        addCommonParams(jsonObject);

        return buildParams(jsonObject);
    }

}
