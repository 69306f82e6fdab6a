/*
 * Wraps the reply to a subscription status update as a status code with result_code and
 * result_msg, built either from known codes or by reading those two fields from a JSON body.
 * Unlike the get result, it reads no flags.
 */
package com.igaworks.v2.core.result;

import io.adbrix.sdk.component.AbxLog;
import io.adbrix.sdk.json.AbxJsonObject;
import io.adbrix.sdk.utils.CommonUtils;

import org.json.JSONException;

public class SetSubscriptionStatusResult extends SubscriptionStatusResult {

    public SetSubscriptionStatusResult(int statusCode, int result_code) {
        this.statusCode = statusCode;
        this.result_code = result_code;
    }

    @Override
    public String toString() {
        return "SetSubscriptionStatusResult{" +
                "statusCode=" + statusCode +
                ", result_code=" + result_code +
                ", result_msg='" + result_msg + '\'' +
                '}';
    }

    /**
     * A null or empty body leaves result_code and result_msg as the base class sets them.
     * Malformed JSON is logged as a warning and never thrown, so statusCode is always kept.
     */
    public SetSubscriptionStatusResult(int statusCode, String result) {
        this.statusCode = statusCode;

        if (CommonUtils.isNullOrEmpty(result)) {
            return;
        }

        try {
            AbxJsonObject jsonData = new AbxJsonObject(result);

            this.result_code = jsonData.optInt("result_code");
            this.result_msg = jsonData.optString("result_msg");

        } catch (JSONException e) {
            AbxLog.w(e, false);
        }
    }
}
