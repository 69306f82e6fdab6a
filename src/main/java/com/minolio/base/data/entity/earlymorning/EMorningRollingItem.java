/*
 * Wraps one EMorningRollingBannerItem under rollingBanner, exposed only through a getter.
 */
package com.minolio.base.data.entity.earlymorning;

public class EMorningRollingItem {

    public EMorningRollingBannerItem rollingBanner;

    public EMorningRollingBannerItem getRollingBanner() {
        return rollingBanner;
    }
}
