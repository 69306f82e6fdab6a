/*
 * Builds the barcode scan request against the apps domain, with the response decoded as
 * GetCommonData wrapping SearchBarcodeData2. createCall gets the client for the host from
 * getReqHost, takes its Service proxy, and passes it the body from getRequestParam, so the body is
 * built when the Call is created.
 */
package com.minolio.base.data.datastore.style.barcode;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.barcode.SearchBarcodeData2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.ItemImageSize;

public class ReqBarcodeScan extends ApiRequest {

    public interface Service {
        /**
         * This path and the string returned by getReqPath are kept separately, so a change to the
         * endpoint must update both.
         */
        @POST("/appApi/scan/datas/item.ssg")
        Call<GetCommonData<SearchBarcodeData2>> call(@Body JsonObject req);
    }

    @Override
    public Call createCall() {
        return getClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/scan/datas/item.ssg";
    }

    public JsonObject getRequestParam() {
        // The body always has the fixed type "barcode", the caller's barcode and infloSiteNo
        // values with no empty check, and the current image width; it then goes through
        // addCommonParams.
        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("type", "barcode");
        paramObj.addProperty(
                "barcode", mParameters.getString("barcode")); // 바코드
        paramObj.addProperty(
                "infloSiteNo", mParameters.getString("infloSiteNo")); // 사이트번호
        paramObj.addProperty("itemImgSize", ItemImageSize.getItemImageWidth());
        return addCommonParams(paramObj);
    }
}
