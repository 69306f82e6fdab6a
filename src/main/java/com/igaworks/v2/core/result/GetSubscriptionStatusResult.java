/*
 * Holds the subscription consent flags returned for a user: one informative flag, plus marketing
 * and night-time marketing flags, each overall and for the push, SMS and Kakao channels. One
 * constructor takes known codes and marks every flag UNDEFINED. The other parses a JSON response
 * body, reading result_code and result_msg at the top level and the flags from
 * result_data.properties. It converts each flag string through the inherited
 * getSubscriptionTypeByValue. The getters only expose these values, and this class has no setters,
 * so they are fixed after construction.
 */
package com.igaworks.v2.core.result;

import io.adbrix.sdk.component.AbxLog;
import io.adbrix.sdk.domain.model.SubscriptionStatus;
import io.adbrix.sdk.json.AbxJsonObject;
import io.adbrix.sdk.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscriptionStatusResult extends SubscriptionStatusResult {
    /**
     * Each of the nine flag fields stays null until a constructor assigns it; only the int
     * constructor sets all nine to UNDEFINED.
     */
    private SubscriptionStatus.Type informativeNotificationFlag;
    private SubscriptionStatus.Type marketingNotificationFlag;

    private SubscriptionStatus.Type marketingNotificationFlagForPushChannel;
    private SubscriptionStatus.Type marketingNotificationFlagForSmsChannel;
    private SubscriptionStatus.Type marketingNotificationFlagForKakaoChannel;

    private SubscriptionStatus.Type marketingNotificationAtNightFlag;

    private SubscriptionStatus.Type marketingNotificationAtNightFlagForPushChannel;
    private SubscriptionStatus.Type marketingNotificationAtNightFlagForSmsChannel;
    private SubscriptionStatus.Type marketingNotificationAtNightFlagForKakaoChannel;

    /**
     * Builds a result from codes alone, so no flag is read from a response and each starts as
     * UNDEFINED, while result_msg keeps whatever the base class gives it.
     */
    public GetSubscriptionStatusResult(int statusCode, int result_code) {
        this.statusCode = statusCode;
        this.result_code = result_code;

        // 기본 type 설정
        informativeNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        marketingNotificationFlag = SubscriptionStatus.Type.UNDEFINED;

        marketingNotificationFlagForPushChannel = SubscriptionStatus.Type.UNDEFINED;
        marketingNotificationFlagForSmsChannel = SubscriptionStatus.Type.UNDEFINED;
        marketingNotificationFlagForKakaoChannel = SubscriptionStatus.Type.UNDEFINED;

        marketingNotificationAtNightFlag = SubscriptionStatus.Type.UNDEFINED;

        marketingNotificationAtNightFlagForPushChannel = SubscriptionStatus.Type.UNDEFINED;
        marketingNotificationAtNightFlagForSmsChannel = SubscriptionStatus.Type.UNDEFINED;
        marketingNotificationAtNightFlagForKakaoChannel = SubscriptionStatus.Type.UNDEFINED;
    }

    /**
     * Parses a response body. A null or empty body returns early, leaving result_code, result_msg
     * and all nine flags unassigned, so the flag getters then return null.
     */
    public GetSubscriptionStatusResult(int statusCode, String result) {
        this.statusCode = statusCode;

        if (CommonUtils.isNullOrEmpty(result)) {
            return;
        }

        try {
            AbxJsonObject jsonData = new AbxJsonObject(result);

            this.result_code = jsonData.optInt("result_code");
            this.result_msg = jsonData.optString("result_msg");

            // getJSONObject throws JSONException when result_data or properties is missing or not
            // an object. The catch below then keeps the result_code and result_msg already read,
            // and every flag stays null.
            JSONObject dataElem = jsonData.getJSONObject("result_data");
            JSONObject resultElem = dataElem.getJSONObject("properties");

            // A missing flag key reaches getSubscriptionTypeByValue as an empty string, because
            // JSONObject.optString returns "" for absent keys. For example, properties holding
            // only abx:info_flag passes that value here and "" for the eight other keys.
            informativeNotificationFlag = getSubscriptionTypeByValue(resultElem.optString("abx:info_flag"));
            marketingNotificationFlag = getSubscriptionTypeByValue(resultElem.optString("abx:mkt_flag"));

            marketingNotificationFlagForPushChannel = getSubscriptionTypeByValue(resultElem.optString("abx:mkt_push_flag"));
            marketingNotificationFlagForSmsChannel = getSubscriptionTypeByValue(resultElem.optString("abx:mkt_sms_flag"));
            marketingNotificationFlagForKakaoChannel = getSubscriptionTypeByValue(resultElem.optString("abx:mkt_kakao_flag"));
            marketingNotificationFlag = getSubscriptionTypeByValue(resultElem.optString("abx:mkt_flag"));

            marketingNotificationAtNightFlag = getSubscriptionTypeByValue(resultElem.optString("abx:night_flag"));

            marketingNotificationAtNightFlagForPushChannel = getSubscriptionTypeByValue(resultElem.optString("abx:night_push_flag"));
            marketingNotificationAtNightFlagForSmsChannel = getSubscriptionTypeByValue(resultElem.optString("abx:night_sms_flag"));
            marketingNotificationAtNightFlagForKakaoChannel = getSubscriptionTypeByValue(resultElem.optString("abx:night_kakao_flag"));

        } catch (JSONException e) {
            // A JSON parse error is logged as a warning and never escapes the constructor, so
            // callers get a partly filled result instead of an exception.
            AbxLog.w(e, false);
        }
    }

    public SubscriptionStatus.Type getInformativeNotificationFlag() {
        return informativeNotificationFlag;
    }

    public SubscriptionStatus.Type getMarketingNotificationAtNightFlag() {
        return marketingNotificationAtNightFlag;
    }

    public SubscriptionStatus.Type getMarketingNotificationAtNightFlagForKakaoChannel() {
        return marketingNotificationAtNightFlagForKakaoChannel;
    }

    public SubscriptionStatus.Type getMarketingNotificationAtNightFlagForPushChannel() {
        return marketingNotificationAtNightFlagForPushChannel;
    }

    public SubscriptionStatus.Type getMarketingNotificationAtNightFlagForSmsChannel() {
        return marketingNotificationAtNightFlagForSmsChannel;
    }

    public SubscriptionStatus.Type getMarketingNotificationFlag() {
        return marketingNotificationFlag;
    }

    public SubscriptionStatus.Type getMarketingNotificationFlagForKakaoChannel() {
        return marketingNotificationFlagForKakaoChannel;
    }

    public SubscriptionStatus.Type getMarketingNotificationFlagForPushChannel() {
        return marketingNotificationFlagForPushChannel;
    }

    public SubscriptionStatus.Type getMarketingNotificationFlagForSmsChannel() {
        return marketingNotificationFlagForSmsChannel;
    }

    /**
     * Lists statusCode, every flag, then the inherited result_code and result_msg.
     */
    @Override
    public String toString() {
        return "GetSubscriptionStatusResult{" +
                "statusCode=" + statusCode +
                ", informativeNotificationFlag=" + informativeNotificationFlag +
                ", marketingNotificationFlag=" + marketingNotificationFlag +
                ", marketingNotificationFlagForPushChannel=" + marketingNotificationFlagForPushChannel +
                ", marketingNotificationFlagForSmsChannel=" + marketingNotificationFlagForSmsChannel +
                ", marketingNotificationFlagForKakaoChannel=" + marketingNotificationFlagForKakaoChannel +
                ", marketingNotificationAtNightFlag=" + marketingNotificationAtNightFlag +
                ", marketingNotificationAtNightFlagForPushChannel=" + marketingNotificationAtNightFlagForPushChannel +
                ", marketingNotificationAtNightFlagForSmsChannel=" + marketingNotificationAtNightFlagForSmsChannel +
                ", marketingNotificationAtNightFlagForKakaoChannel=" + marketingNotificationAtNightFlagForKakaoChannel +
                ", result_code=" + result_code +
                ", result_msg='" + result_msg + '\'' +
                '}';
    }
}
