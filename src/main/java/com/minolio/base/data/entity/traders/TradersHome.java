/*
 * Pairs a dataType string with one TradersHomeItem payload; both are read-only.
 */
package com.minolio.base.data.entity.traders;

public class TradersHome {

    private String dataType;
    private TradersHomeItem data;

    public TradersHomeItem getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

}
