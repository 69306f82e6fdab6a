package com.minolio.base.data.entity;

import com.api.abcmm.result.Result;

/**
 * Answer of the member's trip reservation count: data.rsvtCnt is the number of reservations, as
 * text.
 */
public class GetMyTripReservationCountData extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String rsvtCnt;

        public String getRsvtCnt() {
            return rsvtCnt;
        }
    }
}
