/*
 * Holds genderCd, genderNm and selected as public strings with getters and setters, and implements
 * TabItem so these entries can go wherever a TabItem is expected.
 */
package com.minolio.base.data.entity.small;

import unnamed.TabItem;

public class GenderList implements TabItem{
    public String genderCd;
    public String genderNm;
    public String selected;

    public String getGenderCd() {
        return genderCd;
    }

    public String getGenderNm() {
        return genderNm;
    }

    public String getSelected() {
        return selected;
    }

    @Override
    public String getTabItemId() {
        return genderCd;
    }

    @Override
    public String getTabItemNm() {
        return genderNm;
    }

    public void setGenderCd(String genderCd) {
        this.genderCd = genderCd;
    }

    public void setGenderNm(String genderNm) {
        this.genderNm = genderNm;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
