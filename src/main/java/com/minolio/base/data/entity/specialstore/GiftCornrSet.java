/*
 * Plain holder for a set id, name and description, a related id and two lists; it is filled
 * through setters and read through getters and has no logic of its own.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

import unnamed.ProductUnit;

public class GiftCornrSet {
    /**
     * Has a getter but no setter in this class, so it stays null unless something outside this
     * class assigns it.
     */
    private ArrayList<CornrSetItemUnit> cornrDataList;
    private String cornrSetId;
    private String cornrSetNm;
    private String cornrId;
    private String cornrSetDesc;
    private ArrayList<ProductUnit> pUnitList;

    public ArrayList<CornrSetItemUnit> getCornrDataList() {
        return cornrDataList;
    }

    public String getCornrId() {
        return cornrId;
    }

    public String getCornrSetDesc() {
        return cornrSetDesc;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getCornrSetNm() {
        return cornrSetNm;
    }

    /**
     * Under JavaBeans naming, the field pUnitList is exposed as the property productUnitList,
     * because the getter and setter names differ from the field name.
     */
    public ArrayList<ProductUnit> getProductUnitList() {
        return pUnitList;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCornrSetDesc(String cornrSetDesc) {
        this.cornrSetDesc = cornrSetDesc;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setCornrSetNm(String cornrSetNm) {
        this.cornrSetNm = cornrSetNm;
    }

    public void setProductUnitList(ArrayList<ProductUnit> pUnitList) {
        this.pUnitList = pUnitList;
    }
}
