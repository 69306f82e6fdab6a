/*
 * Sends the user's push on/off choice to the apps domain, building the body from login state, the
 * stored device id, the old and new FCM tokens and the two push parameters, then adding the common
 * parameters. getRequestParam reads these values each time it runs, so the body reflects the state
 * at call creation. The static setSuccessSetting stores the push flag the server returns in
 * SsgPrefs.
 */
package com.minolio.base.data.datastore;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.api.push.data.entity.GetUpdatePushStatus;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConfig;
import unnamed.SsgPrefs;
import unnamed.FcmTokenStore;
import unnamed.LoginChecker;

/**
 * 푸쉬 ON/OFF 여부
 */
public class ReqUpdatePush extends ApiRequest<GetUpdatePushStatus> {

	/* 푸쉬 ON/OFF 파라미터 */
	public static final String PARAM_PUSH_RCV_YN = "push_rcv_yn";
	public static final String PARAM_PUSH_RCV_CHNG_USER = "push_rcv_chng_user";

    @Override
    public Call<GetUpdatePushStatus> createCall() {
        return createRetrofit(getReqHost()).service(Service.class).call(getRequestParam());
    }

    @Override
    public String getReqHost() {
        return AppConfig.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return "/appApi/updatePushStatus.ssg";
    }

	/**
	 * 푸쉬 ON/OFF 여부 request parameter
	 */
    public JsonObject getRequestParam() {

		String fs0 = LoginChecker.getFs0();
		boolean isLogin = LoginChecker.isLogin();
		// autoLoginYn is Y only when the user is logged in and auto login is on; if either is
		// false it is N.
		String autoLoginYn = (isLogin && SsgPrefs.getAutoLogin()) ? "Y" : "N";

		JsonObject root = new JsonObject();
		// The fs0 key is left out whenever fs0 is null or empty.
		if(!TextUtils.isEmpty(fs0))root.addProperty("fs0", LoginChecker.getFs0());
		root.addProperty("mbr_dvic_uniq_no", SsgPrefs.getDeviceId());
		root.addProperty("autoLoginYn", autoLoginYn);
		// Both tokens are sent, the old one under dvic_token_nm and the new one under
		// dvic_token_nm2.
		root.addProperty("dvic_token_nm", FcmTokenStore.getInstance().getOldFcmToken());
		root.addProperty("dvic_token_nm2", FcmTokenStore.getInstance().getNewFcmToken());
		// The constants serve as both the mParameters keys and the JSON property names.
		root.addProperty(PARAM_PUSH_RCV_CHNG_USER, mParameters.getString(PARAM_PUSH_RCV_CHNG_USER));
		root.addProperty(PARAM_PUSH_RCV_YN, mParameters.getString(PARAM_PUSH_RCV_YN));
		return addCommonParams(root);
    }

    public interface Service {
        @POST("/appApi/updatePushStatus.ssg") Call<GetUpdatePushStatus> call(@Body JsonObject reqObj);
    }

	/**
	 * 성공했을때 푸쉬 수신 여부를 저장한다.
	 * @param data 성공했을때 데이터
	 */
	public static void setSuccessSetting(GetUpdatePushStatus data) {
		do {
			// Any null along the response, its data or push_rcv_yn ends the block without changing
			// the stored setting.
			if (data == null || data.getData() == null || data.getData().getPush_rcv_yn() == null) {
				break;
			}

			// The match ignores case, so y or Y enables push and any other value, such as N,
			// disables it.
			SsgPrefs.setPushEnable(data.getData().getPush_rcv_yn().equalsIgnoreCase("Y"));
		} while (false);
	}

}
