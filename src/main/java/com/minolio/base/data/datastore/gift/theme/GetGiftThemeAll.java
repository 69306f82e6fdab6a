/*
 * Requests one page of gift theme data from the theme detail endpoint on the apps domain, returned
 * as GetCommonData<GiftThemeAll>. createCall posts the body from getRequestParam. That method
 * copies corner, category, keyword, sort and page values from mParameters as strings, adds an
 * image width from ItemImageSize, and passes the result through addCommonParams.
 */
package com.minolio.base.data.datastore.gift.theme;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.gift.theme.GiftThemeAll;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 테마 전체
 */
public class GetGiftThemeAll extends ApiRequest {

    public static final String PARAM_GIFT_SVC_KEYWORD = "giftSvcKeyword";
    @Override
    public Call createCall() {
        return createRetrofit(AppConfig.getInstance().getAppsDomain()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/giftsvc/theme/detail/datas.ssg";
    }

    public interface Service {
        /**
         * Kept equal to the path getReqPath returns; changing one endpoint without the other makes
         * them disagree.
         */
        @POST("/api/giftsvc/theme/detail/datas.ssg")
        Call<GetCommonData<GiftThemeAll>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam(){
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cornrId", mParameters.getString("cornrId"));
        jsonObject.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        jsonObject.addProperty("cornrCmptId", mParameters.getString("cornrCmptId"));
        jsonObject.addProperty("cmptTgtDispCtgId", mParameters.getString("cmptTgtDispCtgId"));
        jsonObject.addProperty(PARAM_GIFT_SVC_KEYWORD, mParameters.getString(PARAM_GIFT_SVC_KEYWORD));
        jsonObject.addProperty("sort", mParameters.getString("sort"));
        jsonObject.addProperty("page", mParameters.getString("page"));
        // Read from ItemImageSize on every call rather than from mParameters, so callers cannot
        // set it through parameters.
        jsonObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(jsonObject);
    }
}
