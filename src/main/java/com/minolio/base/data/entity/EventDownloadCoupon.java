package com.minolio.base.data.entity;

import com.api.abcmm.result.Result;

/**
 * Answer of the event coupon download: data.code is "00" when the coupon was issued.
 */
public class EventDownloadCoupon extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
