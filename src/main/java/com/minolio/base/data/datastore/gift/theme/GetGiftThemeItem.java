/*
 * Requests a page of items for one gift theme corner set from the theme item endpoint, returned as
 * GetCommonData<GiftThemeItem>. getRequestParam copies category, corner, sort, keyword, set name,
 * page size and page from mParameters as strings. The body then goes through addCommonParams
 * before createCall posts it to the apps domain.
 */
package com.minolio.base.data.datastore.gift.theme;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.gift.theme.GiftThemeItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 테마 상품
 */
public class GetGiftThemeItem extends ApiRequest {

    public static final String PARAM_GIFT_SVC_KEYWORD      = "giftSvcKeyword";
    public static final String PARAM_GIFT_CORNR_SET_NAME      = "cornrSetNm";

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
        return "/api/giftsvc/theme/detail/item/datas.ssg";
    }

    public interface Service {
        @POST("/api/giftsvc/theme/detail/item/datas.ssg")
        Call<GetCommonData<GiftThemeItem>> call(@Body JsonObject param);
    }

    public final JsonObject getRequestParam(){
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cmptTgtDispCtgId", mParameters.getString("cmptTgtDispCtgId"));
        jsonObject.addProperty("cornrId", mParameters.getString("cornrId"));
        jsonObject.addProperty("cornrSetId", mParameters.getString("cornrSetId"));
        jsonObject.addProperty("sort", mParameters.getString("sort"));
        jsonObject.addProperty(PARAM_GIFT_SVC_KEYWORD, mParameters.getString(PARAM_GIFT_SVC_KEYWORD));
        jsonObject.addProperty(PARAM_GIFT_CORNR_SET_NAME, mParameters.getString(PARAM_GIFT_CORNR_SET_NAME));
        // Gson's JsonObject keeps one member per name, and a later addProperty replaces an earlier
        // one, so this itemImgSize entry is overwritten further down.
        jsonObject.addProperty("itemImgSize", mParameters.getString("itemImgSize"));
        jsonObject.addProperty("pageSize", mParameters.getString("pageSize"));
        jsonObject.addProperty("page", mParameters.getString("page"));
        // As the last write to itemImgSize, this sets the sent value to
        // ItemImageSize.getItemImageWidth(), whatever the caller put in mParameters.
        jsonObject.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(jsonObject);
    }
}
