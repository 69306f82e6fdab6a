/*
 * Removes a like by posting siteNo and three attention fields to the apps-domain host, with the
 * reply typed as GetCommonData<LikeResultData>. getRequestParam reads a LikeStatus stored under
 * KEY_LIKE_DATA. It takes the codes and the target id from that status's LikeInfo when one is
 * present, and from the status itself otherwise.
 */
package com.minolio.base.data.datastore.base.like;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.like.LikeInfo;
import com.api.abcmm.result.LikeResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.LikeStatus;

public class ReqDeleteLike extends ApiRequest {
    @Override
    public Call createCall() {
        return getApiClient(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/api/clip/datas/deleteclip.ssg";
    }

    public final JsonObject getRequestParam(){
        JsonObject param = new JsonObject();
        LikeStatus status = (LikeStatus) mParameters.getObject("KEY_LIKE_DATA");

        // Without a LikeStatus, none of the four keys are written, and the body holds only what
        // addCommonParams supplies.
        if (status != null) {
            LikeInfo info = status.getLikeInfo();
            String attnDivCd = "";
            String attnDivDtlCd = "";
            String attnTgtIdnfNo1 = "";

            // When LikeInfo is set, it wins over the status for all three attention fields, but
            // siteNo is still read from the status.
            attnDivCd = info != null ? info.getAttnDivCd()  : status.getAttnDivCd();
            attnDivDtlCd = info != null ? info.getAttnDivDtlCd() : status.getAttnDivDtlCd();

            // A missing detail code is derived only when the division code is 10. For example,
            // siteNo 6001 gives 20 and siteNo 7001 gives 10. Any other division code leaves the
            // detail code as it was read.
            if (TextUtils.isEmpty(attnDivDtlCd)) {
                if (attnDivCd != null && attnDivCd.equals("10")) {
                    String seqsiteNo = status.getLikeSiteNo();
                    if (seqsiteNo.equals("6001") || seqsiteNo.equals("6002")) {
                        attnDivDtlCd = "20";
                    }else {
                        attnDivDtlCd = "10";
                    }
                }
            }
            attnTgtIdnfNo1 = info != null ? info.getAttnTgtIdnfNo1() : status.getAttnTgtIdnfNo1();

            param.addProperty("siteNo", status.getLikeSiteNo());
            param.addProperty("attnDivCd", attnDivCd);
            param.addProperty("attnDivDtlCd", attnDivDtlCd);
            param.addProperty("attnTgtIdnfNo1", attnTgtIdnfNo1);
        }
        return addCommonParams(param);
    }

    public interface Service{
        @POST("/api/clip/datas/deleteclip.ssg")
        retrofit2.Call<GetCommonData<LikeResultData>> call(@Body JsonObject jo);
    }
}
