/*
 * Holds one mall entry for the GNB search UI. It wraps the site number in a DisplayMall and keeps
 * the mall name and its rplc name. These are exposed through SearchItem, with the icon URL derived
 * only from the site number.
 */
package com.minolio.base.presentation.gnb.entity;

import com.melvetix.data.DisplayMall;
import unnamed.ImageUrlHelper;
import unnamed.SearchItem;

/**
 * GNB 검색 ui 아이템 Entity
 */
public class GnbSearchMall implements SearchItem {

    private DisplayMall mDisplayMall;
    private String searchMallName;   // 상호명
    private String rplcSearchMallName;   // rplc상호명

    public GnbSearchMall(String siteNo, String searchMallName, String rplcSearchMallName) {
        mDisplayMall = new DisplayMall(siteNo);
        this.searchMallName = searchMallName;
        this.rplcSearchMallName = rplcSearchMallName;
    }

    public DisplayMall getDisplayMall() {
        return mDisplayMall;
    }

    @Override
    public String getImageIconUrl() {
        // The icon depends only on siteNo, so two entries with the same site number get the same
        // icon.
        return ImageUrlHelper.getCommonSearchMallIconUrl(mDisplayMall.getSiteNo());
    }

    public String getRplcSearchMallName() {
        return rplcSearchMallName;
    }

    public String getSearchMallName() {
        return searchMallName;
    }

    @Override
    public String getTextName() {
        // Returns the same field as getSearchMallName.
        return searchMallName;
    }

    @Override
    public String getRplcTextNm() {
        return rplcSearchMallName;
    }
}
