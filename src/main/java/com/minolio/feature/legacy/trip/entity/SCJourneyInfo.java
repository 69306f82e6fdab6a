/*
 * Holds one journey's departure and arrival place, dates, passenger counts, cabin class and search
 * URL as mutable strings. Fields are public and also reachable through setters that only assign,
 * so both routes give the same state. One constructor starts with empty place and date fields, and
 * the other copies places and dates from an SCTripSearchCondition. changeValue swaps the two ends
 * of the trip in place, deepCopy pulls places and dates from another instance, and clear blanks
 * every field.
 */
package com.minolio.feature.legacy.trip.entity;

public class SCJourneyInfo {
    /**
     * Passenger counts, cabin class, searchUrl and selectedType have no initializer, so they stay
     * null on a new instance until they are set or clear() runs.
     */
    public String adtcount;
    public String arrDate;
    public String arrDt;
    /**
     * Arrival fields default to the empty string at declaration, so the second constructor can
     * skip them and they still end up non-null.
     */
    public String arvlCity = "";
    public String arvlCode = "";
    public String arvlNation = "";
    public String cabinclass;
    public String cabinclassName;
    public String chdcount;
    public String depDate;
    public String depDt;
    public String dparCity;
    public String dparCode;
    public String dparNation;
    public String infcount;
    public String searchUrl;
    public String selectedType;

    /**
     * Blanks the departure place and both date pairs. Together with the arrival initializers, this
     * leaves ten fields as "" and seven as null.
     */
    public SCJourneyInfo() {
        this.dparNation = "";
        this.dparCity = "";
        this.dparCode = "";
        this.depDate = "";
        this.depDt = "";
        this.arrDate = "";
        this.arrDt = "";
    }

    public String getArvlNation() {
        return this.arvlNation;
    }

    public void setArvlNation(String value) {
        this.arvlNation = value;
    }

    public String getArvlCity() {
        return this.arvlCity;
    }

    public void setArvlCity(String value) {
        this.arvlCity = value;
    }

    public String getArvlCode() {
        return this.arvlCode;
    }

    public void setArvlCode(String value) {
        this.arvlCode = value;
    }

    public String getDparNation() {
        return this.dparNation;
    }

    public void setDparNation(String value) {
        this.dparNation = value;
    }

    public String getDparCity() {
        return this.dparCity;
    }

    public void setDparCity(String value) {
        this.dparCity = value;
    }

    public String getDparCode() {
        return this.dparCode;
    }

    public void setDparCode(String value) {
        this.dparCode = value;
    }

    public String getDepDate() {
        return this.depDate;
    }

    public void setDepDate(String value) {
        this.depDate = value;
    }

    public String getDepDt() {
        return this.depDt;
    }

    public void setDepDt(String value) {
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

    public String getSelectedType() {
        return this.selectedType;
    }

    public void setSelectedType(String value) {
        this.selectedType = value;
    }

    public String getAdtcount() {
        return this.adtcount;
    }

    public void setAdtcount(String value) {
        this.adtcount = value;
    }

    public String getChdcount() {
        return this.chdcount;
    }

    public void setChdcount(String value) {
        this.chdcount = value;
    }

    public String getInfcount() {
        return this.infcount;
    }

    public void setInfcount(String value) {
        this.infcount = value;
    }

    public String getCabinclass() {
        return this.cabinclass;
    }

    public void setCabinclass(String value) {
        this.cabinclass = value;
    }

    public String getCabinclassName() {
        return this.cabinclassName;
    }

    public void setCabinclassName(String value) {
        this.cabinclassName = value;
    }

    public String getSearchUrl() {
        return this.searchUrl;
    }

    public void setSearchUrl(String value) {
        this.searchUrl = value;
    }

    /**
     * Sets all seventeen fields to "", including the ones a new instance leaves null, so after
     * clear() no getter returns null.
     */
    public void clear() {
        this.arvlNation = "";
        this.arvlCity = "";
        this.arvlCode = "";
        this.dparNation = "";
        this.dparCity = "";
        this.dparCode = "";
        this.depDate = "";
        this.depDt = "";
        this.arrDate = "";
        this.arrDt = "";
        this.searchUrl = "";
        this.selectedType = "";
        this.adtcount = "";
        this.chdcount = "";
        this.infcount = "";
        this.cabinclass = "";
        this.cabinclassName = "";
    }

    /**
     * Exchanges nation, city and code between departure and arrival, holding the old arrival
     * values in locals. Dates and counts stay put. Example: dparCode "A" and arvlCode "B" become
     * dparCode "B" and arvlCode "A", and a second call restores them.
     */
    public void changeValue() {
        String nation = getArvlNation();
        String city = getArvlCity();
        String code = getArvlCode();
        setArvlNation(getDparNation());
        setArvlCity(getDparCity());
        setArvlCode(getDparCode());
        setDparNation(nation);
        setDparCity(city);
        setDparCode(code);
    }

    /**
     * Copies only the six place fields and the four date fields from jInfo. Counts, cabin class,
     * searchUrl and selectedType keep this object's values. Strings are immutable, so sharing the
     * references is enough. A null jInfo throws NullPointerException.
     */
    public void deepCopy(SCJourneyInfo jInfo) {
        setArvlNation(jInfo.getArvlNation());
        setArvlCity(jInfo.getArvlCity());
        setArvlCode(jInfo.getArvlCode());
        setDparNation(jInfo.getDparNation());
        setDparCity(jInfo.getDparCity());
        setDparCode(jInfo.getDparCode());
        setDepDate(jInfo.getDepDate());
        setDepDt(jInfo.getDepDt());
        setArrDate(jInfo.getArrDate());
        setArrDt(jInfo.getArrDt());
    }

    /**
     * Fills departure code, city and dates from item and fixes the departure nation to the literal
     * "Korea". Arrival nation, city and code stay at their "" initializers. The setters overwrite
     * the direct "" assignments, so any null that item returns ends up in the field, and a null
     * item throws NullPointerException.
     */
    public SCJourneyInfo(SCTripSearchCondition item) {
        this.dparCity = "";
        this.dparCode = "";
        this.depDate = "";
        this.depDt = "";
        this.arrDate = "";
        this.arrDt = "";
        setDparNation("Korea");
        setDparCode(item.getCtyCode());
        setDparCity(item.getCtyCodeNm());
        setDepDate(item.getDepDate());
        setDepDt(item.getDepdt());
        setArrDate(item.getArrDate());
        setArrDt(item.getArrdt());
    }
}
