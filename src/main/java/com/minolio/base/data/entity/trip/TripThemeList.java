/*
 * Pairs one TripThemeItem with a dataType string, in the same shape as TripMainList; its accessors
 * only read and write the two public fields.
 */
package com.minolio.base.data.entity.trip;

public class TripThemeList {

    public TripThemeItem data;

    public String dataType;

    public TripThemeItem getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setData(TripThemeItem data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
