/*
 * Result of member API calls, filled by Gson, with resultCode and resultMsg mapped onto code and
 * msg. Both start as empty strings, so a response that omits them still reads as a failure. On
 * failure, resultFailCode, action and actionUrl carry the follow-up, and action is meant to be
 * compared with the FAIL_ACTION constants.
 */
package com.minolio.base.data.entity.result;

import com.google.gson.annotations.SerializedName;

/**
 * 회원 관련 API 결과 용
 */
public class MemberResult implements IResult {

    @SerializedName("resultCode")
    private String code = "";
    @SerializedName("resultMsg")
    private String msg = "";

    @Override
    public boolean isSuccess() {
        // The literal comes first, so a null code returns false instead of throwing.
        return "SUCCESS".equals(code);
    }

    @Override
    public boolean isMaintenance() {
        // Maintenance is its own code, so a maintenance response is also not a success.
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

    private String resultFailCode;

    public String getResultFailCode() {
        return resultFailCode;
    }

    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    private String action;

    public String getAction() {
        return action;
    }

    /** 실패 시 액션 (action) */
    // 1. Captcha
    public static final String FAIL_ACTION_CAPTCHA = "CAPTCHA";
    // 2. 지정 URL 페이지로 이동
    public static final String FAIL_ACTION_PAGE_MOVE = "PAGE_MOVE";
    // 3. URL 재로딩
    public static final String FAIL_ACTION_PAGE_RELOAD = "PAGE_RELOAD";
    // 4. 페이지 종료
    public static final String FAIL_ACTION_PAGE_CLOSE = "PAGE_CLOSE";

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
