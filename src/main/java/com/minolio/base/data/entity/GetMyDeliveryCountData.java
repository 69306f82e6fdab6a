package com.minolio.base.data.entity;

import com.api.abcmm.result.Result;

/**
 * Answer of the member's delivery count: data.mbrProgOrdCnt is the number of orders in progress,
 * as text.
 */
public class GetMyDeliveryCountData extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String mbrProgOrdCnt;

        public String getMbrProgOrdCnt() {
            return mbrProgOrdCnt;
        }
    }
}
