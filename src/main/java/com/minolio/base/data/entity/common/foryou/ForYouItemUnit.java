/*
 * Extends ItemUnit with a section code and title plus layout data: a section number and first/last
 * flags, which start at 0 and false until set. getReacting passes the unit to ReactingDataHelper.
 */
package com.minolio.base.data.entity.common.foryou;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import unnamed.ReactingDataHelper;

public class ForYouItemUnit extends ItemUnit {

    private String psnzDivCd;
    private String psnzDivTitle;

    /**
     * These hold whatever the setters were last given; nothing here checks them against the unit's
     * real position in any list.
     */
    private int section;
    private boolean isFirstItem;
    private boolean isLastItem;

    public String getPsnzDivCd() {
        return psnzDivCd;
    }

    public String getPsnzDivTitle() {
        return psnzDivTitle;
    }

    public int getSection() {
        return section;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setPsnzDivCd(String psnzDivCd) {
        this.psnzDivCd = psnzDivCd;
    }

    public void setPsnzDivTitle(String psnzDivTitle) {
        this.psnzDivTitle = psnzDivTitle;
    }

    public void setSection(int section) {
        this.section = section;
    }

    /**
     * Passes this unit and the tail to ReactingDataHelper.getReacting.
     */
    public String getReacting(String tail) {
        return ReactingDataHelper.getReacting(this, tail);
    }
}
