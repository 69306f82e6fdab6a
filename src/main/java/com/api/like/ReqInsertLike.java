/*
 * Adds a like through a POST to the apps domain. The body maps the LikeItemInfo under
 * KEY_LIKE_DATA, a fallback inflow site and the referring path, and then appends the common
 * fields.
 */
package com.api.like;

import android.text.TextUtils;

import com.api.abcmm.GetCommonData;
import com.api.like.data.LikeInfo;
import com.api.like.data.LikeInsert;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.BaseApiRequest;
import unnamed.LikeItemInfo;

public class ReqInsertLike extends BaseApiRequest<ReqInsertLike> {

	private static final String PATH = "/api/clip/datas/insertclip.ssg";

	private JsonObject getRequestParam() {
		LikeItemInfo data = (LikeItemInfo) mParameters.getObject("KEY_LIKE_DATA");
		// Lowest-priority source for the inflow site; it is an empty string when the caller set
		// none.
		String infloSiteNo = mParameters.getString("infloSiteNo", "");

		JsonObject param = new JsonObject();

		if (data != null) {
			LikeInfo likeInfo = data.getLikeInfo();

			// Precedence is a non-empty value in LikeInfo, then a non-empty value on the item,
			// then the parameter above. A LikeInfo with an empty value still falls through to the
			// item.
			if (likeInfo != null && !TextUtils.isEmpty(likeInfo.getInfloSiteNo())) {
				infloSiteNo = likeInfo.getInfloSiteNo();
			} else if (!TextUtils.isEmpty(data.getInfloSiteNo())) {
				infloSiteNo = data.getInfloSiteNo();
			}

			String attnDivCd = (likeInfo != null) ? likeInfo.getAttnDivCd() : data.getAttnDivCd();
			String attnDivDtlCd = (likeInfo != null) ? likeInfo.getAttnDivDtlCd() : data.getAttnDivDtlCd();
			// without a detail code, a "10" like gets one derived from its site
			if (TextUtils.isEmpty(attnDivDtlCd) && attnDivCd != null && attnDivCd.equals("10")) {
				String likeSiteNo = data.getLikeSiteNo();
				if (likeSiteNo != null) {
					// With an empty detail code and attnDivCd 10, site 6001 or 6002 gives 20,
					// other sites give 10, and a null site leaves the detail code empty.
					if (likeSiteNo.equals("6001") || likeSiteNo.equals("6002")) {
						attnDivDtlCd = "20";
					} else {
						attnDivDtlCd = "10";
					}
				}
			}

			String attnTgtIdnfNo1 = (likeInfo != null) ? likeInfo.getAttnTgtIdnfNo1() : data.getAttnTgtIdnfNo1();
			String attnTgtIdnfNo2 = (likeInfo != null) ? likeInfo.getAttnTgtIdnfNo2() : data.getAttnTgtIdnfNo2();
			String uitemIdAndSalestrNo = likeInfo != null ? likeInfo.getUitemIdAndSalestrNo() : data.getUItemIdAndSaleStrNo();
			// An empty or null combined item and store value is replaced by the fixed 00000, so
			// the key always holds text.
			if (TextUtils.isEmpty(uitemIdAndSalestrNo)) {
				uitemIdAndSalestrNo = "00000";
			}

			// The item's like ID, not LikeInfo, fills refUrlPrmtVal, just as siteNo always comes
			// from the item.
			param.addProperty("refUrlPrmtVal", data.getLikeId());
			param.addProperty("siteNo", data.getLikeSiteNo());
			param.addProperty("infloSiteNo", infloSiteNo);
			param.addProperty("attnDivCd", attnDivCd);
			param.addProperty("attnDivDtlCd", attnDivDtlCd);
			param.addProperty("attnTgtIdnfNo1", attnTgtIdnfNo1);
			param.addProperty("attnTgtIdnfNo2", attnTgtIdnfNo2);
			param.addProperty("uitemIdAndSalestrNo", uitemIdAndSalestrNo);
			param.addProperty("refUrlPathNm", mParameters.getString("refUrlPathNm", ""));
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
		@POST(ReqInsertLike.PATH)
		Call<GetCommonData<LikeInsert>> call(@Body JsonObject map);
	}
}
