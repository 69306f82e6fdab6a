/*
 * Reads status and message from the JSON keys of those names and derives the IResult answers from
 * them: success only for status "200", maintenance only for "9000", and the raw strings for code
 * and message.
 */
package com.minolio.base.data.entity.result;

import com.google.gson.annotations.SerializedName;

public class OApiResult implements IResult {
    @SerializedName("status")
    private String status = "";
    @SerializedName("message")
    private String message = "";

    @Override
    public boolean isSuccess() {
        if ("200".equals(status))
            return true;
        return false;
    }

    @Override
    public boolean isMaintenance() {
        if ("9000".equals(status))
            return true;
        return false;
    }

    @Override
    public String getCode() {
        return status;
    }

    @Override
    public String getMsg() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
