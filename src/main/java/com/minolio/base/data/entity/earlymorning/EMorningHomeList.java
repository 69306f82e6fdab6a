/*
 * One home section entry: dataType names the section kind, and data holds its EMorningHomeItem.
 * Both fields have setters, and EMorningHome keeps these entries in its dataList.
 */
package com.minolio.base.data.entity.earlymorning;

public class EMorningHomeList {

    public EMorningHomeItem data;

    public String dataType;

    public EMorningHomeItem getData() {
        return data;
    }

    public void setData(EMorningHomeItem data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
