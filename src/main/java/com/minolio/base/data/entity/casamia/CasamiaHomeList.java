/*
 * Pairs a dataType string with the CasamiaHomeItem it describes. The tag is a plain String and is
 * not checked against any set of values here.
 */
package com.minolio.base.data.entity.casamia;

public class CasamiaHomeList {
    public CasamiaHomeItem data;
    public String dataType;

    public CasamiaHomeItem getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setData(CasamiaHomeItem mCasamiaHomeItem) {
        this.data = mCasamiaHomeItem;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
