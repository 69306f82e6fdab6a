/*
 * One entry of EMorningFreshTable's list: a dataType string for the section kind, and the
 * EMorningFreshTableItem holding its content.
 */
package com.minolio.base.data.entity.earlymorning;

public class EMorningFreshTableList {
    public EMorningFreshTableItem data;

    public String dataType;

    public EMorningFreshTableItem getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }
}
