/*
 * Pairs a category id with its name; TVSaladM holds a list of these next to its video list, and
 * TvDpvdList repeats the same two fields on each video.
 */
package com.minolio.base.data.entity.tvshopping;

public class TvCtgList {
        public String dpvdCtgId; //카테고리아이디
        public String dpvdCtgNm; //카테고리명

    public String getDpvdCtgId() {
        return dpvdCtgId;
    }

    public String getDpvdCtgNm() {
        return dpvdCtgNm;
    }

    public void setDpvdCtgId(String dpvdCtgId) {
        this.dpvdCtgId = dpvdCtgId;
    }

    public void setDpvdCtgNm(String dpvdCtgNm) {
        this.dpvdCtgNm = dpvdCtgNm;
    }
}
