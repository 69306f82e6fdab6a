/*
 * Result of payment API calls, filled by Gson from resCd and resMsg plus count and URL fields.
 * Success is code 0000 and maintenance is 9000, and any other code counts as a failure.
 */
package com.minolio.base.data.entity.result;

import com.google.gson.annotations.SerializedName;

public class PayResult implements IResult {

    @SerializedName("resCd")
    public String code = "";
    @SerializedName("resMsg")
    public String msg = "";

    /**
     * The counts stay as strings and are never parsed here; any count missing from the response is
     * null.
     */
    public String updCnt;
    public String insCnt;
    public String delCnt;
    public String rstCnt;
    public String resUrl;

    @Override
    public boolean isSuccess() {
        return "0000".equals(code);
    }

    @Override
    public boolean isMaintenance() {
        return "9000".equals(code);
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public String getUpdCnt() {
        return updCnt;
    }

    public String getInsCnt() {
        return insCnt;
    }

    public String getDelCnt() {
        return delCnt;
    }

    public String getRstCnt() {
        return rstCnt;
    }

    public String getResUrl() {
        return resUrl;
    }
}
