/*
 * Holds a nation, a city code with its name, departure values, arrival values, passenger counts
 * and a cabin class. depDate and depDt are lists, while arrDate and arrDt are single strings, so
 * one instance can carry several departure entries against one arrival.
 */
package com.minolio.base.data.entity.trip;

import java.util.ArrayList;

public class NationInfo {

    private String nation;
    private String ctyCode;
    private String ctyCodeNm;
    private ArrayList<String> depDate;
    private ArrayList<String> depDt;
    private String arrDate;
    private String arrDt;
    /**
     * The three counts are stored as strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String adultCount;
    private String childCount;
    private String infantCount;
    private String cabinClass;
    private String cabinClassNm;



    /**
     * Starts every String field at "" and both lists as new empty ArrayLists, so no getter returns
     * null unless a setter was given null.
     */
    public NationInfo() {
        this.nation = "";
        this.ctyCode = "";
        this.ctyCodeNm = "";
        this.depDate = new ArrayList<>();
        this.depDt = new ArrayList<>();
        this.arrDate = "";
        this.arrDt = "";
        this.adultCount = "";
        this.childCount = "";
        this.infantCount = "";
        this.cabinClass = "";
        this.cabinClassNm = "";
    }

    public String getAdultCount() {
        return adultCount;
    }

    public String getArrDate() {
        return arrDate;
    }

    public String getArrDt() {
        return arrDt;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getCabinClassNm() {
        return cabinClassNm;
    }

    public String getChildCount() {
        return childCount;
    }

    public String getCtyCode() {
        return ctyCode;
    }

    public String getCtyCodeNm() {
        return ctyCodeNm;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public ArrayList<String> getDepDate() {
        return depDate;
    }

    public ArrayList<String> getDepDt() {
        return depDt;
    }

    public String getInfantCount() {
        return infantCount;
    }

    public String getNation() {
        return nation;
    }

    public void setAdultCount(String adultCount) {
        this.adultCount = adultCount;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void setArrDt(String arrDt) {
        this.arrDt = arrDt;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setCabinClassNm(String cabinClassNm) {
        this.cabinClassNm = cabinClassNm;
    }

    public void setChildCount(String childCount) {
        this.childCount = childCount;
    }

    public void setCtyCode(String ctyCode) {
        this.ctyCode = ctyCode;
    }

    public void setCtyCodeNm(String ctyCodeNm) {
        this.ctyCodeNm = ctyCodeNm;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * getDepDate.
     */
    public void setDepDate(ArrayList<String> depDate) {
        this.depDate = depDate;
    }

    public void setDepDt(ArrayList<String> depDt) {
        this.depDt = depDt;
    }

    public void setInfantCount(String infantCount) {
        this.infantCount = infantCount;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
