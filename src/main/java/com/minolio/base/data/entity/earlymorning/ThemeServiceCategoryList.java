/*
 * One theme-service category that can serve as a tab. The TabItem id and name come from dispCtgId
 * and dispCtgNm. It also carries its corner set, a Y/N "on" flag, a tab index and a selection flag
 * that callers set.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDefaults;
import unnamed.TabItem;

public class ThemeServiceCategoryList extends ReactingData implements TabItem {

    public String cornrSetId;

    public String cornrSetDispNm;

    public String dispCtgId;

    public String dispCtgNm;

    /**
     * Read through getCateOnYn, which is true only for exactly "Y"; null, "N", "y" and anything
     * else give false.
     */
    public String cateOnYn;

    /**
     * The tab index starts at 0 and select starts at false. Apart from direct field access,
     * setTabIdx and setSelect are the only ways to change them.
     */
    public int _tabIndx = 0;

    public boolean select = false;

    public boolean getCateOnYn() {
        return "Y".equals(cateOnYn);
    }

    public String getCornrSetDispNm() {
        return cornrSetDispNm;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    /**
     * The getter name differs from the field: getDspCtgNm returns dispCtgNm, the same value
     * getTabItemNm returns.
     */
    public String getDspCtgNm() {
        return dispCtgNm;
    }

    public int getTabIdx() {
        return _tabIndx;
    }

    @Override
    public String getTabItemId() {
        return dispCtgId;
    }

    @Override
    public String getTabItemNm() {
        return dispCtgNm;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changing dispCtgId also changes what getTabItemId returns.
     */
    public void setDispCtgId(final String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTabIdx(final int _tabIndx) {
        this._tabIndx = _tabIndx;
    }

    @Override
    public String getReacting(String tr) {
        return ReactingDefaults.getReacting(this, tr);
    }
}
