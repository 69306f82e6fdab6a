/*
 * Sends an edited selection of display category ids to the emall category update path on the
 * apps-domain host, and reads the reply as a plain Result. The ids of every DispCtgList stored
 * under dispCtgId are joined with commas, and the current item image width is added alongside
 * them.
 */
package com.minolio.base.data.datastore.base.newfrequently;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqNewEmallFreqCtgEdit extends ApiRequest {
    @Override
    public String getReqPath() {
        return "/api/express/emall/datas/category/update.ssg";
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    public final JsonObject getRequestParam() {
        JsonObject param = new JsonObject();

        // A null list leaves dispCtgId out of the body entirely, while an empty list still sends
        // the key with an empty string.
        ArrayList<DispCtgList> dispCtgList = (ArrayList<DispCtgList>) mParameters.getObject("dispCtgId");
        if(dispCtgList != null){
            StringBuilder categoryId = new StringBuilder();
            for (DispCtgList freqCtgList : dispCtgList) {
                // The separator goes in only once the builder holds text, so a list of ids X and Y
                // is sent as "X,Y".
                if (categoryId.toString().isEmpty()) {
                    categoryId.append(freqCtgList.getDispCtgId());
                } else {
                    categoryId.append("," + freqCtgList.getDispCtgId());
                }
            }

            param.addProperty("dispCtgId", categoryId.toString());
        }
        param.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());

        return addCommonParams(param);
    }

    public interface Service{
        @POST("/api/express/emall/datas/category/update.ssg")
        retrofit2.Call<Result> call(@Body JsonObject jo);
    }
}
