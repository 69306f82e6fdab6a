/*
 * Pairs one TripMainItem with a dataType string; the accessors only read and write these two
 * public fields, with no check or conversion.
 */
package com.minolio.base.data.entity.trip;

public class TripMainList {

    public TripMainItem data;

    public String dataType;

    public TripMainItem getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setData(TripMainItem data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
