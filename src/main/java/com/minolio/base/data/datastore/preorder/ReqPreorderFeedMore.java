/*
 * Requests further FeedItem results for the entry named by shpgMgzId. createCall posts
 * getRequestParam's body to the apps-domain host through the Retrofit Service, expecting
 * GetCommonData of FeedItem. shpgMgzId, page and pageSize are copied from mParameters, and the
 * image width comes from ItemImageSize.
 */
package com.minolio.base.data.datastore.preorder;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.preorder.FeedItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqPreorderFeedMore extends ApiRequest {

    public interface Service {
        @POST("/api/preorder/feed/moreitem/datas")
        Call<GetCommonData<FeedItem>> call(@Body JsonObject param);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost())
                .service(ReqPreorderFeedMore.Service.class)
                .call(getRequestParam());
    }

    public JsonObject getRequestParam() {
        JsonObject json = new JsonObject();

        // Every key is added even when its value is absent, because Gson's addProperty turns a
        // null string into JsonNull. mParameters itself must not be null.
        json.addProperty("shpgMgzId", mParameters.getString("shpgMgzId"));
        json.addProperty("page", mParameters.getString("page"));
        json.addProperty("pageSize", mParameters.getString("pageSize"));
        json.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(json);
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/preorder/feed/moreitem/datas";
    }
}
