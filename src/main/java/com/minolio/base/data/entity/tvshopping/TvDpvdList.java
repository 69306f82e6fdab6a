/*
 * One video entry in TVSaladM's video list, with every attribute kept as a public String that can
 * be reached directly or through getters and setters. It repeats TvCtgList's category id and name,
 * so an entry can be matched to its category by dpvdCtgId. Besides the accessors, it implements
 * getReacting from ReactingData by delegating to ReactingHelper.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;

public class TvDpvdList extends ReactingData {

        /**
         * The fields are public and also have setters, so values can change either way, and no
         * check runs on assignment.
         */
        public String dpvdCntt; //내용
        public String dpvdCtgId; //카테고리아이디
        public String dpvdCtgNm; //카테고리명
        public String dpvdId; //방영고유아이디
        public String dpvdTitleNm; //방영제목명
        public String dpvdUrl; //방영URL
        /**
         * newYn is a String, not a boolean, so any test on it is a text comparison done by the
         * caller.
         */
        public String newYn; // 신규여부
        public String repImgPathNm; //대표이미지경로명
        public String tagValue; //태그값
        public String vodPlyTime; // vod재생시간

    public String getDpvdCntt() {
        return dpvdCntt;
    }

    public String getDpvdCtgId() {
        return dpvdCtgId;
    }

    public String getDpvdCtgNm() {
        return dpvdCtgNm;
    }

    public String getDpvdId() {
        return dpvdId;
    }

    public String getDpvdTitleNm() {
        return dpvdTitleNm;
    }

    public String getDpvdUrl() {
        return dpvdUrl;
    }

    public String getNewYn() {
        return newYn;
    }

    public String getRepImgPathNm() {
        return repImgPathNm;
    }

    public String getTagValue() {
        return tagValue;
    }

    public String getVodPlyTime() {
        return vodPlyTime;
    }

    public void setDpvdCntt(String dpvdCntt) {
        this.dpvdCntt = dpvdCntt;
    }

    public void setDpvdCtgId(String dpvdCtgId) {
        this.dpvdCtgId = dpvdCtgId;
    }

    public void setDpvdCtgNm(String dpvdCtgNm) {
        this.dpvdCtgNm = dpvdCtgNm;
    }

    public void setDpvdId(String dpvdId) {
        this.dpvdId = dpvdId;
    }

    public void setDpvdTitleNm(String dpvdTitleNm) {
        this.dpvdTitleNm = dpvdTitleNm;
    }

    public void setDpvdUrl(String dpvdUrl) {
        this.dpvdUrl = dpvdUrl;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public void setRepImgPathNm(String repImgPathNm) {
        this.repImgPathNm = repImgPathNm;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public void setVodPlyTime(String vodPlyTime) {
        this.vodPlyTime = vodPlyTime;
    }

    /**
     * Returns whatever ReactingHelper.resolve gives for this instance and the key; no field is
     * read here directly.
     */
    @Override
    public String getReacting(final String reactingKey) {
        return ReactingHelper.resolve(this, reactingKey);
    }
}
