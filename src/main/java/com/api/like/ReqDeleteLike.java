/*
 * Removes a like through a POST to the apps domain, building the body from the LikeItemInfo stored
 * under KEY_LIKE_DATA plus the common fields.
 */
package com.api.like;

import android.text.TextUtils;

import com.api.abcmm.GetCommonData;
import com.api.abcmm.result.LikeResultData;
import com.api.like.data.LikeInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;
import unnamed.LikeItemInfo;

public class ReqDeleteLike extends BaseApiRequest<ReqDeleteLike> {

	private static final String PATH = "/api/clip/datas/deleteclip.ssg";

	private JsonObject getRequestParam() {
		// Without this object the body holds only the common parameters.
		LikeItemInfo data = (LikeItemInfo) mParameters.getObject("KEY_LIKE_DATA");
		JsonObject param = new JsonObject();

		if (data != null) {
			LikeInfo likeInfo = data.getLikeInfo();
			
			
			// When the item carries a LikeInfo, its values win over the item's own fields for the
			// code, the detail code and the target number alike.
			String attnDivCd = (likeInfo != null) ? likeInfo.getAttnDivCd() : data.getAttnDivCd();   
			String attnDivDtlCd = (likeInfo != null) ? likeInfo.getAttnDivDtlCd() : data.getAttnDivDtlCd(); 
			// without a detail code, a "10" like gets one derived from its site
			if(TextUtils.isEmpty(attnDivDtlCd) && attnDivCd != null && attnDivCd.equals("10")){
				String likeSiteNo = data.getLikeSiteNo();
				if (likeSiteNo != null) {
					// For example, an empty detail code with site 6001 or 6002 becomes 20, any
					// other site gives 10, and a null site leaves it empty.
					if (likeSiteNo.equals("6001") || likeSiteNo.equals("6002")) {
						attnDivDtlCd = "20"; 
					} else {
						attnDivDtlCd = "10";
					}
				}
			}

			String attnTgtIdnfNo1 = (likeInfo != null) ? likeInfo.getAttnTgtIdnfNo1() : data.getAttnTgtIdnfNo1();

			// siteNo always comes from the item itself, never from LikeInfo.
			param.addProperty("siteNo", data.getLikeSiteNo());
			param.addProperty("attnDivCd", attnDivCd);
			param.addProperty("attnDivDtlCd", attnDivDtlCd);
			param.addProperty("attnTgtIdnfNo1", attnTgtIdnfNo1);

		}
		return addCommonParam(param);
	}

	@Override
	public Call createCall() {
		return buildSsgNetApi(getReqHost())
				.service(Service.class)
				.call(getRequestParam());
	}

	@Override
	public String getReqHost() {
		return AppConfig.getInstance().getAppsDomain();
	}

	@Override
	public String getReqPath() {
		return PATH;
	}

	public interface Service {
		@POST(ReqDeleteLike.PATH)
		Call<GetCommonData<LikeResultData>> call(@Body JsonObject map);
	}
}
