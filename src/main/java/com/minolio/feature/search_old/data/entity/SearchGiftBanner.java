package com.minolio.feature.search_old.data.entity;

import unnamed.TabItem;

/**
 * One gift corner of the search result gift tabs: its corner id and name, and the tab image.
 * As a tab, its id and label are the corner id and name.
 */
public class SearchGiftBanner implements TabItem {

    public String cornrSetId;

    public String cornrSetDispNm;

    public String imgFileNm;

    public String getCornrSetDispNm() {
        return cornrSetDispNm;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    @Override
    public String getTabItemId() {
        return cornrSetId;
    }

    @Override
    public String getTabItemNm() {
        return cornrSetDispNm;
    }
}
