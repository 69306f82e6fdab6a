/*
 * Runs the same image retrieval search as ReqImgSearchItem, with the same endpoint and response,
 * but narrows it by a list of image labels. getRequestParam adds imgLabelList to the same id,
 * paging and size fields, and createCall posts the result to the apps domain.
 */
package com.minolio.feature.search.style.data.datastore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleSearch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;

public class ReqImgSearchLabelFilter extends BaseRequest {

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

        // The stored value must be a Gson JsonArray, or the cast throws ClassCastException. If
        // getObject returns null, Gson's add stores JSON null under the key.
        param.add("imgLabelList", (JsonArray) mParameters.getObject("imgLabelList"));
        // Empty defaults keep these keys in the body when the caller omits them.
        param.addProperty("imgId", mParameters.getString("imgId", ""));         //이미지 ID
        param.addProperty("itemId", mParameters.getString("itemId", ""));	    //아이템 ID (상품 ID)
        param.addProperty("imgrTypeCd", mParameters.getString("imgrTypeCd", ""));	//이미지 반환 타입

        // A fixed page size of 30 with a page number that defaults to 1; page 2 is sent as "2",
        // which covers results 31 to 60.
        param.addProperty("pageSize", "30");
        param.addProperty("page", mParameters.getInt("page", 1)+"");
        param.addProperty("imgWidth", mParameters.getString("imgWidth"));
        param.addProperty("imgHeight", mParameters.getString("imgHeight"));
        param.addProperty("textAnnotationYn", "Y");

        return buildParams(param);
    }

    public interface Service {
        @POST(REQ_PATH)
        Call<GetCommonData<StyleSearch>> call(@Body JsonObject param);
    }
}
