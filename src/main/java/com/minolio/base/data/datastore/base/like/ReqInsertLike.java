/*
 * Adds a like by merging a LikeStatus from KEY_LIKE_DATA, its optional LikeInfo and two loose
 * mParameters values into one JSON body. createCall posts that body to the apps-domain host, with
 * the reply typed as GetCommonData<LikeInsert>. The attention-code rules match the delete request,
 * and this body adds a second target id, a combined item and store value, and two referrer fields.
 */
package com.minolio.base.data.datastore.base.like;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.like.LikeInsert;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.LikeStatus;

public class ReqInsertLike extends ApiRequest {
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
        return "/api/clip/datas/insertclip.ssg";
    }

    public final JsonObject getRequestParam() {
        LikeStatus status = (LikeStatus) mParameters.getObject("KEY_LIKE_DATA");
        // The infloSiteNo from mParameters, or an empty string if absent, is only a fallback. A
        // non-empty value on LikeInfo replaces it first; failing that, a non-empty value on the
        // status replaces it.
        String streamId = mParameters.getString("infloSiteNo", "");
        JsonObject param = new JsonObject();

        // With no LikeStatus, neither the fallback infloSiteNo nor refUrlPathNm is written, and
        // only the common parameters are sent.
        if (status != null) {
            LikeInfo info = status.getLikeInfo();

            if (info != null && !TextUtils.isEmpty(info.getInfloSiteNo())) {
                streamId = info.getInfloSiteNo();
            }else if (!TextUtils.isEmpty(status.getInfloSiteNo())){
                streamId = status.getInfloSiteNo();
            }

            String attnDivCd = "";
            String attnDivDtlCd = "";
            String attnTgtIdnfNo1 = "";
            String attnTgtIdnfNo2 = "";
            String uitemIdAndSalestrNo = "";

            attnDivCd = info != null ? info.getAttnDivCd()  : status.getAttnDivCd();
            attnDivDtlCd = info != null ? info.getAttnDivDtlCd() : status.getAttnDivDtlCd();

            // An empty detail code with division code 10 becomes 20 for siteNo 6001 or 6002, and
            // 10 for any other site.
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
            attnTgtIdnfNo2 = info != null ? info.getAttnTgtIdnfNo2() : status.getAttnTgtIdnfNo2();
            uitemIdAndSalestrNo = info != null ? info.getUitemIdAndSalestrNo() : status.getUItemIdAndSaleStrNo();

            // An empty or null combined item and store value is sent as 00000. The other fields
            // are sent as read, and Gson's addProperty stores a null string as JSON null.
            if (TextUtils.isEmpty(uitemIdAndSalestrNo)) {
                uitemIdAndSalestrNo = "00000";
            }

            // refUrlPrmtVal carries the status's like id. refUrlPathNm comes straight from
            // mParameters, defaulting to an empty string.
            param.addProperty("refUrlPrmtVal", status.getLikeId());
            param.addProperty("siteNo", status.getLikeSiteNo());
            param.addProperty("infloSiteNo", streamId);
            param.addProperty("attnDivCd", attnDivCd);
            param.addProperty("attnDivDtlCd", attnDivDtlCd);
            param.addProperty("attnTgtIdnfNo1", attnTgtIdnfNo1);
            param.addProperty("attnTgtIdnfNo2", attnTgtIdnfNo2);
            param.addProperty("uitemIdAndSalestrNo", uitemIdAndSalestrNo);
            param.addProperty("refUrlPathNm", mParameters.getString("refUrlPathNm", ""));
        }
        return addCommonParams(param);
    }

    public interface Service {
        @POST("/api/clip/datas/insertclip.ssg")
        retrofit2.Call<GetCommonData<LikeInsert>> call(@Body JsonObject jo);
    }
}
