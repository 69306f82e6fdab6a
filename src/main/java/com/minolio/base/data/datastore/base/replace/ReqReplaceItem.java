/*
 * Builds a Retrofit POST to the frequently replaceitem path on the AppConfig apps domain, with the
 * reply typed as GetCommonData<Frequently>. The body mixes caller parameters with an image width
 * read when the body is built. createCall takes the host from getReqHost.
 */
package com.minolio.base.data.datastore.base.replace;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.frequently.Frequently;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqReplaceItem extends ApiRequest {

    public interface Service {
        @POST("/api/frequently/datas/replaceitem.ssg")
        Call<GetCommonData<Frequently>> call(@Body JsonObject request);
    }

    @Override
    public String getReqPath() {
        return "/api/frequently/datas/replaceitem.ssg";
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class)
                .call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    /**
     * The same key both reads the caller's parameter and names the body property, so the two
     * always match.
     */
    public static final String PARAM_FREQUENTLY_DISPLAYPRC = "displayPrc";

    public final JsonObject getRequestParam() {
        JsonObject obj = new JsonObject();
        // The two-argument getString supplies "" as the fallback, so every key is sent even when
        // the caller omitted it.
        obj.addProperty("itemId", mParameters.getString("itemId", ""));
        obj.addProperty("siteNo", mParameters.getString("siteNo", ""));
        // dispSiteNo is filled from the siteNo parameter, so both keys carry the same value.
        obj.addProperty("dispSiteNo", mParameters.getString("siteNo", ""));
        obj.addProperty(PARAM_FREQUENTLY_DISPLAYPRC, mParameters.getString(PARAM_FREQUENTLY_DISPLAYPRC, ""));
        // The width comes from ItemImageSize at build time, not from mParameters.
        obj.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(obj);
    }
}
