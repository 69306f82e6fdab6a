/*
 * Groups three lists, of AgeList, DispCtgList and GenderList, as public fields with getters and
 * setters and no other logic.
 */
package com.minolio.base.data.entity.small;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class SmallTopCategory {

    public ArrayList<AgeList> ageList;
    public ArrayList<DispCtgList> dispCtgList;
    public ArrayList<GenderList> genderList;

    public ArrayList<AgeList> getAgeList() {
        return ageList;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<GenderList> getGenderList() {
        return genderList;
    }

    /**
     * Setters store the caller's list reference, so later changes to that list show through the
     * getters, and the reverse.
     */
    public void setAgeList(ArrayList<AgeList> ageList) {
        this.ageList = ageList;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setGenderList(ArrayList<GenderList> genderList) {
        this.genderList = genderList;
    }
}
