/*
 * Carries the outcome of a deferred deep link lookup: the context, the deeplink string and an
 * integer result code. getResult maps that code to a named Result constant each time it is called.
 */
package com.igaworks.v2.core.result;

import android.content.Context;

import io.adbrix.sdk.utils.CommonUtils;

import java.util.HashMap;

public class OnDeferredDeeplinkResult extends ResultWithDeeplink {

    public enum Result {
        CONVERSION(0),
        ORGANIC(1),
        ORGANIC_POLICY_VIOLATION(2),
        ORGANIC_IN_NCPI_PROGRESS(3),
        NO_CONVERSION(-1),
        UNKNOWN_ERROR(-255);

        private final int value;
        /**
         * Reverse index from code to constant, filled once by the static block below. Every code
         * is distinct, so no entry overwrites another.
         */
        private final static HashMap<Integer, Result> valueMap = new HashMap<Integer, Result>();

        static {
            for(Result result : Result.values()) {
                valueMap.put(result.getValue(), result);
            }
        }

        Result(int value) {
            this.value = value;
        }

        /**
         * A code with no constant, such as 5 or -2, falls back to UNKNOWN_ERROR, as does -255
         * itself.
         */
        public static Result getResultByValue(int value) {
            Result result = valueMap.get(value);

            if(CommonUtils.isNull(result)) {
                return UNKNOWN_ERROR;
            }

            return result;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stored as the raw integer, so an unmatched code is kept unchanged and only mapped when
     * getResult is called.
     */
    private final int resultCode;

    public OnDeferredDeeplinkResult(Context context, String deeplink, int resultCode) {
        this.context = context;
        this.deeplink = deeplink;
        this.resultCode = resultCode;
    }

    public Result getResult() {
        return Result.getResultByValue(resultCode);
    }

    @Override
    public String toString() {
        return "OnDeferredDeeplinkResult{" +
                "result=" + getResult() +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
