/*
 * Loads more items for this section with a POST to the apps domain carrying type, page, the item
 * image width and the common parameters. createCall passes getRequestParam's body to the Service
 * call and receives GetCommonData wrapping UrrItem.
 */
package com.minolio.base.data.datastore;

import com.google.gson.JsonObject;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.urr.UrrItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

/**
 * 가격스쿠프 더보기
 */

public class ReqUrrMore extends ApiRequest<GetCommonData<UrrItem>> {

    @Override
    public Call<GetCommonData<UrrItem>> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }
    @Override
    public String getReqPath() {
        return "/api/urr/moreitem/datas.ssg";
    }
    public JsonObject getRequestParam() {
        JsonObject root = new JsonObject();
        // type and page are forwarded exactly as stored in mParameters; page is sent as a string,
        // not converted to a number.
        root.addProperty("type", mParameters.getString("type"));
        root.addProperty("page", mParameters.getString("page"));
        // The image width is read from ItemImageSize at build time, as in the main list request.
        root.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(root);
    }

    public interface Service {
        @POST("/api/urr/moreitem/datas.ssg") Call<GetCommonData<UrrItem>> call(@Body JsonObject reqObj);
    }
}
