/*
 * Holds a set of cornr-prefixed string fields, a CornrSet list and a tmpDataList of
 * CornerDataListI entries, each with its own getter and setter. For ReactingData it reports
 * cornrId as its id and cornrTitleExpsrTextNm as its primary reacting tail name. Reacting key
 * lookups are passed to ReactingHelper.resolve with this object.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class CornrList extends ReactingData {

    public String cornrCmptTypeCd;
    public String cornrCmptTypeDtlCd;
    public String cornrTitleExpsrTypeCd;
    public String cornrTitleExpsrTextNm;
    /**
     * Only these two size fields are private, so outside code has to go through their getters and
     * setters. Like the other fields they are strings and need parsing before any numeric use.
     */
    private String cornrTitleExpsrImgSizeWidth;
    private String cornrTitleExpsrImgSizeHeight;
    public String cornrTitleExpsrImgFileNm;
    public String cornrDispExpsrCont;
    public String cornrPstVal;
    public String cornrId;
    public String cornrNm;
    public ArrayList<CornrSet> cornrSet;

    /**
     * tmpDataList is typed to CornerDataListI and kept apart from cornrSet. No code in this class
     * connects the two lists.
     */
    public ArrayList<CornerDataListI> tmpDataList;

    public ArrayList<CornerDataListI> getTmpDataList() {
        return tmpDataList;
    }

    public void setTmpDataList(ArrayList<CornerDataListI> tmpDataList) {
        this.tmpDataList = tmpDataList;
    }

    public String getCornrCmptTypeCd() {
        return cornrCmptTypeCd;
    }

    public String getCornrCmptTypeDtlCd() {
        return cornrCmptTypeDtlCd;
    }

    public String getCornrTitleExpsrTypeCd() {
        return cornrTitleExpsrTypeCd;
    }

    /**
     * Identity follows cornrId, not cornrNm or the title text.
     */
    @Override
    public String getId() {
        return cornrId;
    }

    public String getCornrTitleExpsrTextNm() {
        return cornrTitleExpsrTextNm;
    }

    public String getCornrTitleExpsrImgSizeWidth() {
        return cornrTitleExpsrImgSizeWidth;
    }

    public String getCornrTitleExpsrImgSizeHeight() {
        return cornrTitleExpsrImgSizeHeight;
    }

    public String getCornrTitleExpsrImgFileNm() {
        return cornrTitleExpsrImgFileNm;
    }

    public String getCornrDispExpsrCont() {
        return cornrDispExpsrCont;
    }

    public String getCornrPstVal() {
        return cornrPstVal;
    }

    public String getCornrId() {
        return cornrId;
    }

    /**
     * The tail name comes from the title text field, not cornrNm, so a null cornrTitleExpsrTextNm
     * gives a null tail name even when cornrNm is set.
     */
    @Override
    public String getPrimaryReactingTailName() {
        return cornrTitleExpsrTextNm;
    }

    public String getCornrNm() {
        return cornrNm;
    }

    public ArrayList<CornrSet> getCornrSet() {
        return cornrSet;
    }

    public void setCornrCmptTypeCd(String cornrCmptTypeCd) {
        this.cornrCmptTypeCd = cornrCmptTypeCd;
    }

    public void setCornrCmptTypeDtlCd(String cornrCmptTypeDtlCd) {
        this.cornrCmptTypeDtlCd = cornrCmptTypeDtlCd;
    }

    public void setCornrTitleExpsrTypeCd(String cornrTitleExpsrTypeCd) {
        this.cornrTitleExpsrTypeCd = cornrTitleExpsrTypeCd;
    }

    public void setCornrTitleExpsrTextNm(String cornrTitleExpsrTextNm) {
        this.cornrTitleExpsrTextNm = cornrTitleExpsrTextNm;
    }

    public void setCornrTitleExpsrImgSizeWidth(String cornrTitleExpsrImgSizeWidth) {
        this.cornrTitleExpsrImgSizeWidth = cornrTitleExpsrImgSizeWidth;
    }

    public void setCornrTitleExpsrImgSizeHeight(String cornrTitleExpsrImgSizeHeight) {
        this.cornrTitleExpsrImgSizeHeight = cornrTitleExpsrImgSizeHeight;
    }

    public void setCornrTitleExpsrImgFileNm(String cornrTitleExpsrImgFileNm) {
        this.cornrTitleExpsrImgFileNm = cornrTitleExpsrImgFileNm;
    }

    public void setCornrDispExpsrCont(String cornrDispExpsrCont) {
        this.cornrDispExpsrCont = cornrDispExpsrCont;
    }

    public void setCornrPstVal(String cornrPstVal) {
        this.cornrPstVal = cornrPstVal;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCornrNm(String cornrNm) {
        this.cornrNm = cornrNm;
    }

    /**
     * The list setters keep the caller's reference, so later edits to that list show through
     * getCornrSet and getTmpDataList.
     */
    public void setCornrSet(ArrayList<CornrSet> cornrSet) {
        this.cornrSet = cornrSet;
    }

    @Override
    public String getReacting(String fullKey) {
        return ReactingHelper.resolve(this, fullKey);
    }
}
