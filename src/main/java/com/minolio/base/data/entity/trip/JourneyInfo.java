/*
 * Carries one trip search's places, dates and passenger settings as mutable strings. The arvl and
 * dpar groups each hold a nation, a city and a code. changeValue swaps the two groups, clear
 * blanks every field, and deepCopy takes only the place and date fields from another instance. The
 * TripSearchCondition constructor fills the dpar side and the four date strings from a condition
 * and leaves the arvl side empty.
 */
package com.minolio.base.data.entity.trip;

public class JourneyInfo {
    public String arvlNation = "";
    public String arvlCity = "";
    public String arvlCode = "";
    public String dparNation = "";
    public String dparCity = "";
    public String dparCode = "";
    public String depDate = "";
    public String depDt = "";
    public String arrDate = "";
    public String arrDt = "";

    /**
     * These seven fields have no initializer, so they stay null after either constructor until a
     * setter or clear() writes them.
     */
    public String searchUrl;
    public String selectedType;
    public String adtcount;
    public String chdcount;
    public String infcount;
    public String cabinclass;
    public String cabinclassName;

    /**
     * Swaps the nation, city and code between the arvl and dpar groups. The arvl values go into
     * locals first because the next three setters overwrite them. Dates stay where they are.
     * Example: arvl Tokyo/TYO and dpar Seoul/SEL become arvl Seoul/SEL and dpar Tokyo/TYO.
     */
    public void changeValue(){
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
     * Sets all seventeen fields to empty strings, including the seven that start out null, so
     * after clear() no getter returns null.
     */
    public void clear(){
        arvlNation = "";
        arvlCity = "";
        arvlCode = "";
        dparNation = "";
        dparCity = "";
        dparCode = "";
        depDate = "";
        depDt = "";
        arrDate = "";
        arrDt = "";

        searchUrl = "";
        selectedType = "";
        adtcount = "";
        chdcount = "";
        infcount = "";
        cabinclass = "";
        cabinclassName = "";
    }

    /**
     * Copies the ten place and date fields from the argument. searchUrl, selectedType, the three
     * counts and both cabin fields keep this instance's values. A null argument throws
     * NullPointerException at the first getter call.
     */
    public void deepCopy(JourneyInfo journeyInfo){
        this.arvlNation = journeyInfo.getArvlNation();
        this.arvlCity = journeyInfo.getArvlCity();
        this.arvlCode = journeyInfo.getArvlCode();
        this.dparNation = journeyInfo.getDparNation();
        this.dparCity = journeyInfo.getDparCity();
        this.dparCode = journeyInfo.getDparCode();
        this.depDate = journeyInfo.getDepDate();
        this.depDt = journeyInfo.getDepDt();
        this.arrDate = journeyInfo.getArrDate();
        this.arrDt = journeyInfo.getArrDt();
    }


    public String getAdtcount() {
        return adtcount;
    }

    public String getArrDate() {
        return arrDate;
    }


    public String getArrDt() {
        return arrDt;
    }

    public String getArvlCity() {
        return arvlCity;
    }

    public String getArvlCode() {
        return arvlCode;
    }


    public String getArvlNation() {
        return arvlNation;
    }

    public String getCabinclass() {
        return cabinclass;
    }


    public String getCabinclassName() {
        return cabinclassName;
    }


    public String getChdcount() {
        return chdcount;
    }


    public String getDepDate() {
        return depDate;
    }


    public String getDepDt() {
        return depDt;
    }

    public String getDparCity() {
        return dparCity;
    }

    public String getDparCode() {
        return dparCode;
    }


    public String getDparNation() {
        return dparNation;
    }


    public String getInfcount() {
        return infcount;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public String getSelectedType() {
        return selectedType;
    }


    public void setAdtcount(String adtcount) {
        this.adtcount = adtcount;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void setArrDt(String arrDt) {
        this.arrDt = arrDt;
    }

    public void setArvlCity(String arvlCity) {
        this.arvlCity = arvlCity;
    }

    public void setArvlCode(String arvlCode) {
        this.arvlCode = arvlCode;
    }


    public void setArvlNation(String arvlNation) {
        this.arvlNation = arvlNation;
    }


    public void setCabinclass(String cabinclass) {
        this.cabinclass = cabinclass;
    }

    public void setCabinclassName(String cabinclassName) {
        this.cabinclassName = cabinclassName;
    }

    public void setChdcount(String chdcount) {
        this.chdcount = chdcount;
    }


    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }


    public void setDepDt(String depDt) {
        this.depDt = depDt;
    }


    public void setDparCity(String dparCity) {
        this.dparCity = dparCity;
    }

    public void setDparCode(String dparCode) {
        this.dparCode = dparCode;
    }

    public void setDparNation(String dparNation) {
        this.dparNation = dparNation;
    }

    public void setInfcount(String infcount) {
        this.infcount = infcount;
    }

    public void setSearchUrl(String  searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * The arvl fields keep their "" initializers, and the seven assignments here repeat values the
     * field initializers already set.
     */
    public JourneyInfo() {
        dparNation = "";
        dparCity = "";
        dparCode = "";
        depDate = "";
        depDt = "";
        arrDate = "";
        arrDt = "";
    }

    /**
     * The dpar code and city and the four date fields take whatever the condition's getters
     * return, so a null from a getter replaces the "" written just above. The arvl fields stay "",
     * and the count, cabin and URL fields stay null. A null condition throws NullPointerException.
     */
    public JourneyInfo(TripSearchCondition condition) {
        dparNation = "Korea";   //출발국가 [고정]
        dparCity = "";
        dparCode = "";
        depDate = "";
        depDt = "";
        arrDate = "";
        arrDt = "";

        dparCode = condition.getCtyCode();
        dparCity = condition.getCtyCodeNm();
        depDate = condition.getDepDate();
        depDt = condition.getDepdt();
        arrDate = condition.getArrDate();
        arrDt = condition.getArrdt();

    }
}
