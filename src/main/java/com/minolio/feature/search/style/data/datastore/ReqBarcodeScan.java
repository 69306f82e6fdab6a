/*
 * Builds the barcode item lookup request. createCall makes a Retrofit client for the apps domain
 * from AppConfig, takes the Service proxy and posts the JSON body from getRequestParam. That body
 * reads barcode and infloSiteNo from mParameters, so both must be set before createCall.
 */
package com.minolio.feature.search.style.data.datastore;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.BaseRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.barcode.SearchBarcodeData2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqBarcodeScan extends BaseRequest {
    final String REQ_PATH = "/appApi/scan/datas/item.ssg";

    public ReqBarcodeScan() {
        super();
    }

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

        param.addProperty("type", "barcode");
        // No default is given here, unlike the image search requests, so a missing barcode goes
        // out as whatever getString returns.
        param.addProperty("barcode", mParameters.getString("barcode"));
        param.addProperty("infloSiteNo", mParameters.getString("infloSiteNo"));
        // The image width comes from ItemImageSize rather than from mParameters, so callers cannot
        // override it per request.
        param.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return buildParams(param);
    }

    public interface Service {
        /**
         * This literal repeats REQ_PATH: Retrofit posts to this string while getReqPath reports
         * REQ_PATH, so both must change together.
         */
        @POST("/appApi/scan/datas/item.ssg")
        Call<GetCommonData<SearchBarcodeData2>> call(@Body JsonObject param);
    }
}
