/*
 * Sends an image inference search that returns StyleSearch results. getRequestParam always sends
 * target, imgId, paging, image size and text annotation. When target is "custom", it also sends an
 * item id, a return type and a bounding box given by minX, minY, maxX and maxY. createCall posts
 * the body to the apps domain.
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

public class ReqImgSearchUpload extends BaseRequest {

    static final String REQ_PATH = "/api/image/inference/datas.ssg";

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

        // target has no default, and the branch below reads it again, so it must always be set.
        param.addProperty("target", mParameters.getString("target"));
        param.addProperty("imgId", mParameters.getString("imgId"));         //이미지 ID
        param.addProperty("pageSize", "30");
        // The page size is fixed at 30, and the page is sent as text with a default of 1.
        param.addProperty("page", mParameters.getInt("page", 1)+"");


        param.addProperty("imgWidth", mParameters.getString("imgWidth"));
        param.addProperty("imgHeight", mParameters.getString("imgHeight"));
        param.addProperty("textAnnotationYn", "Y");

        // If getString returns null for target, this equals call throws NullPointerException. Any
        // value other than "custom" skips the extra fields.
        if(mParameters.getString("target").equals("custom")==true) {
            // Note the snake_case key item_id here, unlike itemId in the retrieval requests.
            param.addProperty("item_id", mParameters.getString("item_id")); // 상품 코드
            param.addProperty("imgrTypeCd", mParameters.getString("imgrTypeCd")); // 반환 타입
            // The box corners are forwarded as strings exactly as stored, with no range or order
            // check between the min and max values.
            param.addProperty("minX", mParameters.getString("minX"));
            param.addProperty("minY", mParameters.getString("minY"));
            param.addProperty("maxX", mParameters.getString("maxX"));
            param.addProperty("maxY", mParameters.getString("maxY"));
        }
        return buildParams(param);
    }

    public interface Service {
        @POST(REQ_PATH)
        Call<GetCommonData<StyleSearch>> call(@Body JsonObject param);
    }
}
