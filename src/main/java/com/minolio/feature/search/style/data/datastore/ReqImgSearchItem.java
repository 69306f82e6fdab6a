/*
 * Runs an image retrieval search for a given image or item and returns StyleSearch results one
 * page at a time. createCall posts the JSON from getRequestParam to the apps domain. The ids
 * default to empty strings, while the image dimensions have no defaults.
 */
package com.minolio.feature.search.style.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleSearch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqImgSearchItem extends BaseRequest {

    static final String REQ_PATH = "/api/image/retrieval/datas.ssg";

    @Override
    public Call createCall() {
        return createClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return REQ_PATH;
    }

    public JsonObject getRequestParam() {
        JsonObject param = new JsonObject();

        // An empty-string default keeps the key present in the body even when the caller left it
        // out.
        param.addProperty("imgId", mParameters.getString("imgId", ""));         //이미지 ID
        param.addProperty("itemId", mParameters.getString("itemId", ""));	    //아이템 ID (상품 ID)
        param.addProperty("imgrTypeCd", mParameters.getString("imgrTypeCd", ""));	//이미지 반환 타입

        // The page size is fixed at 30, and the page number defaults to 1 and is sent as text. For
        // example, page 3 becomes "3", asking for results 61 to 90.
        param.addProperty("pageSize", "30");
        param.addProperty("page", mParameters.getInt("page", 1)+"");
        // Width and height are passed through as strings with no default.
        param.addProperty("imgWidth", mParameters.getString("imgWidth"));
        param.addProperty("imgHeight", mParameters.getString("imgHeight"));
        // Text annotation is always requested for this search.
        param.addProperty("textAnnotationYn", "Y");

        return buildParams(param);
    }

    public interface Service {
        @POST(REQ_PATH)
        Call<GetCommonData<StyleSearch>> call(@Body JsonObject param);
    }
}
