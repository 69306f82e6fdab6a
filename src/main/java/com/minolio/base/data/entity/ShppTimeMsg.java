package com.minolio.base.data.entity;

import java.util.ArrayList;

/**
 * Delivery-time message of the mall home headers: one entry per delivery service.
 */
public class ShppTimeMsg {
    private ArrayList<ShppTimeList> shppTimeList;

    /** Null when the response carries no list. */
    public ArrayList<ShppTimeList> getShppTimeList() {
        return shppTimeList;
    }
}
