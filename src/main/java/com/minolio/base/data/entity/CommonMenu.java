/*
 * Carries the app-wide menu and configuration payload as public fields, each read back through a
 * getter that returns the stored reference unchanged. There are no setters and no logic, so values
 * arrive only by assigning the public fields directly, and a field left unassigned reads as null.
 * Because the class implements Serializable, every non-null referenced object must be serializable
 * too for the whole menu to be written.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonMenu implements Serializable {
    /**
     * The list getters hand out the live ArrayList, not a copy, so a caller that modifies a
     * returned list changes what every other holder of this object sees.
     */
    public ArrayList<String> abTestDispCmptIdList;
    public String adTrackingUrl;
    public String appCdnDomain;
    public ArrayList<WebOptionViewList> appPageOptionList;
    public String autoSearchEngineDomain; //자동완성 도메인
    public ArrayList<CommonUrlInfo> commonUrlInfo;
    public Footer footer;
    public LiveCommerceFloatInfo liveCommerceFloatInfo;
    public ArrayList<MemberMenuList> memberMenuList;
    public ArrayList<String> noLoadingBarList;
    public ArrayList<String> noNativeDispCmptIdList;
    public ArrayList<String> noNativeSpcshopIdList;
    public ArrayList<String> noNavList;
    public ArrayList<String> noTitleList;
    public ArrayList<String> promDeviceList;
    public String searchEngineDomain;
    /**
     * Kept as the raw String it was given; nothing here parses it, so its format is whatever the
     * producer supplied.
     */
    public String serverDateTime;
    public ArrayList<SiteList> siteList;
    public ArrayList<SpecialBanr> specialBanrList;

    public ArrayList<String> getAbTestDispCmptIdList() {
        return this.abTestDispCmptIdList;
    }

    public String getAdTrackingUrl() {
        return this.adTrackingUrl;
    }

    public String getAppCdnDomain() {
        return this.appCdnDomain;
    }

    public ArrayList<WebOptionViewList> getAppPageOptionList() {
        return this.appPageOptionList;
    }

    public String getAutoSearchEngineDomain() {
        return this.autoSearchEngineDomain;
    }

    public ArrayList<CommonUrlInfo> getCommonUrlInfo() {
        return this.commonUrlInfo;
    }

    public Footer getFooter() {
        return this.footer;
    }

    public LiveCommerceFloatInfo getLiveCommerceFloatInfo() {
        return this.liveCommerceFloatInfo;
    }

    public ArrayList<MemberMenuList> getMemberMenuList() {
        return this.memberMenuList;
    }

    public ArrayList<String> getNoLoadingBarList() {
        return this.noLoadingBarList;
    }

    public ArrayList<String> getNoNativeDispCmptIdList() {
        return this.noNativeDispCmptIdList;
    }

    public ArrayList<String> getNoNativeSpcshopIdList() {
        return this.noNativeSpcshopIdList;
    }

    public ArrayList<String> getNoNavList() {
        return this.noNavList;
    }

    public ArrayList<String> getNoTitleList() {
        return this.noTitleList;
    }

    public ArrayList<String> getPromDeviceList() {
        return this.promDeviceList;
    }

    public String getSearchEngineDomain() {
        return this.searchEngineDomain;
    }

    public String getServerDateTime() {
        return this.serverDateTime;
    }

    public ArrayList<SiteList> getSiteList() {
        return this.siteList;
    }

    public ArrayList<SpecialBanr> getSpecialBanrList() {
        return this.specialBanrList;
    }
}
