/*
 * A rolling banner reduced to a single description string, read through getDesc.
 */
package com.minolio.base.data.entity.earlymorning;

public class EMorningRollingBannerItem {

    public String desc;

    public String getDesc() {
        return desc;
    }
}
