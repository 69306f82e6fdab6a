package com.minolio.base.data.entity;

import com.melvetix.data.DisplayMall;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app footer of the common menu: its menu links, the legal links and the company and
 * customer-centre information (ssgInfoMap). Any field the data does not carry stays null.
 */
public class Footer implements Serializable {
    /** Site group whose customer centre answers for malls that have no entry of their own. */
    private static final String DEFAULT_MALL_GROUP = "6005";

    public ArrayList<FooterMenuList> footerMenuList;
    public MallInfoSsgMap ssgInfoMap;
    public String clauseInfoLnkdUrl;
    public String personInfoLnkdUrl;
    public String youthProtectionLnkdUrl;

    public ArrayList<FooterMenuList> getFooterMenuList() {
        return footerMenuList;
    }

    public MallInfoSsgMap getSsgInfoMap() {
        return ssgInfoMap;
    }

    public String getClauseInfoLnkdUrl() {
        return clauseInfoLnkdUrl;
    }

    public String getPersonInfoLnkdUrl() {
        return personInfoLnkdUrl;
    }

    public String getYouthProtectionLnkdUrl() {
        return youthProtectionLnkdUrl;
    }

    /**
     * The site number whose customer-centre entries (csTel, csEmail) the footer shows for the given
     * mall: the mall's own site number when ssgInfoMap carries a phone entry for it, else the
     * default group "6005". A null mall also gives the default group.
     */
    public String getFooterMallGroup(DisplayMall displayMall) {
        if (displayMall == null || ssgInfoMap == null || ssgInfoMap.csTel == null) {
            return DEFAULT_MALL_GROUP;
        }
        String siteNo = displayMall.getSiteNo();
        for (MallInfoSsgMap.CsTel tel : ssgInfoMap.csTel) {
            if (tel != null && siteNo.equals(tel.siteNo)) {
                return siteNo;
            }
        }
        return DEFAULT_MALL_GROUP;
    }

    /**
     * One footer menu link, such as the sign-up entry.
     */
    public static class FooterMenuList implements Serializable {
        public String menuDispNm;
        public String lnkdUrl;

        public String getMenuDispNm() {
            return menuDispNm;
        }

        public String getLnkdUrl() {
            return lnkdUrl;
        }
    }
}
