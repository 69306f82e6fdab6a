/*
 * Holds three public string fields, ageCd, ageNm and selected, with a plain getter and setter for
 * each; no value is checked or converted, so null passes straight through.
 */
package com.minolio.base.data.entity.small;

public class AgeList {
    public String ageCd;
    public String ageNm;
    public String selected;

    public String getAgeCd() {
        return ageCd;
    }

    public String getAgeNm() {
        return ageNm;
    }

    public String getSelected() {
        return selected;
    }

    public void setAgeCd(String ageCd) {
        this.ageCd = ageCd;
    }

    public void setAgeNm(String ageNm) {
        this.ageNm = ageNm;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
