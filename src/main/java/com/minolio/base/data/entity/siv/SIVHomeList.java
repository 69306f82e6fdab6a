/*
 * One typed unit of the home feed. dataType is a string naming the unit's kind and data holds its
 * payload, while page holds the unit's paging number as text. UnitType gathers kind strings in a
 * source-only annotation. getReacting hands the unit to ReactingDataDefaults.
 */
package com.minolio.base.data.entity.siv;

import com.minolio.base.data.entity.base.ReactingData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ReactingDataDefaults;

public class SIVHomeList extends ReactingData {
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnitType {
        String BANNER = "banner";   // 개별 배너
        String QUICK_CATE_BANNER = "quickCateBanner";   // quick cate 유닛은 배너리스트 안에 또 배너리스트
        String BRAND = "brand";
        String NEW_ITEM = "newItem";    // 신상품
        String EDITORS_CHOICE = "editorsChoice";
        String LINE_BANNER = "lineBanner";   // line 배너
        String BEST_ITEM = "bestItem";
    }

    public String dataType;
    public SIVHomeListData data;
    /**
     * Starts at "1", so a unit that has never been paged already reports the first page.
     */
    public String page = "1";      // 페이징 넘버, 초기값

    public String getDataType() {
        return dataType;
    }

    public SIVHomeListData getData() {
        return data;
    }

    public String getPage() {
        return page;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setData(SIVHomeListData data) {
        this.data = data;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String getReacting(String mPrevTMPL) {
        // Passes this unit and the previous template value straight to ReactingDataDefaults.
        return ReactingDataDefaults.getReacting(this, mPrevTMPL);
    }
}
