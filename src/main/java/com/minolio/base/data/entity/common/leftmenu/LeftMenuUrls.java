package com.minolio.base.data.entity.common.leftmenu;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Locations of the left-menu JSON files, one per site, as ReqLeftMenuUrls returns them.
 */
public class LeftMenuUrls {
    public ArrayList<SiteJsonUrl> jsonUrlList;

    /**
     * The JSON file URL of the given site, or null when the list holds none for it.
     */
    public String getJsonUrl(String siteNo) {
        if (jsonUrlList == null || siteNo == null) {
            return null;
        }
        for (SiteJsonUrl item : jsonUrlList) {
            if (item != null && siteNo.equals(item.siteNo) && !TextUtils.isEmpty(item.jsonUrl)) {
                return item.jsonUrl;
            }
        }
        return null;
    }

    public static class SiteJsonUrl {
        public String siteNo;
        public String jsonUrl;
    }
}
