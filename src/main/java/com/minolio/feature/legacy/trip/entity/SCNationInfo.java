/*
 * Carries a nation-level search setup: nation, city code and name, passenger counts, cabin class
 * and travel dates. Every String field starts as "", so getters return non-null values until a
 * setter stores null. Departure date and departure date-time are lists, while the arrival pair are
 * single strings, so one instance can hold several departure entries against one arrival.
 */
package com.minolio.feature.legacy.trip.entity;

import java.util.ArrayList;

public class SCNationInfo {
    private String adultCount = "";
    private String arrDt = "";
    private String cabinClass = "";
    private String cabinClassNm = "";
    private String childCount = "";
    private String infantCount = "";
    private String nation = "";
    private String ctyCode = "";
    private String ctyCodeNm = "";
    /**
     * Both lists start empty rather than null. getDepDate and getDepDt return these same list
     * objects, so a caller that adds to them changes this instance.
     */
    private ArrayList<String> depDate = new ArrayList<>();
    private ArrayList<String> depDt = new ArrayList<>();
    private String arrDate = "";

    public String getNation() {
        return this.nation;
    }

    public void setNation(String value) {
        this.nation = value;
    }

    public String getCtyCode() {
        return this.ctyCode;
    }

    public void setCtyCode(String value) {
        this.ctyCode = value;
    }

    public String getCtyCodeNm() {
        return this.ctyCodeNm;
    }

    public void setCtyCodeNm(String value) {
        this.ctyCodeNm = value;
    }

    public ArrayList<String> getDepDate() {
        return this.depDate;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here. Passing
     * null makes getDepDate return null.
     */
    public void setDepDate(ArrayList<String> value) {
        this.depDate = value;
    }

    public ArrayList<String> getDepDt() {
        return this.depDt;
    }

    public void setDepDt(ArrayList<String> value) {
        this.depDt = value;
    }

    public String getArrDate() {
        return this.arrDate;
    }

    public void setArrDate(String value) {
        this.arrDate = value;
    }

    public String getArrDt() {
        return this.arrDt;
    }

    public void setArrDt(String value) {
        this.arrDt = value;
    }

    public String getAdultCount() {
        return this.adultCount;
    }

    public void setAdultCount(String value) {
        this.adultCount = value;
    }

    public String getChildCount() {
        return this.childCount;
    }

    public void setChildCount(String value) {
        this.childCount = value;
    }

    public String getInfantCount() {
        return this.infantCount;
    }

    public void setInfantCount(String value) {
        this.infantCount = value;
    }

    public String getCabinClass() {
        return this.cabinClass;
    }

    public void setCabinClass(String value) {
        this.cabinClass = value;
    }

    public String getCabinClassNm() {
        return this.cabinClassNm;
    }

    public void setCabinClassNm(String value) {
        this.cabinClassNm = value;
    }
}
