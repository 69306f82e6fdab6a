/*
 * Holds one flight journey as mutable strings: departure and arrival nation, city name and code,
 * dates in two granularities, passenger counts, cabin class, a search URL and a selected type. It
 * can be seeded from a TripSearchCondition, which fills the departure side and dates, or built
 * empty and filled through its setters. changeValue swaps the two endpoints in place, clear blanks
 * every field, and deepCopy pulls only the endpoint and date fields from another instance. Nothing
 * parses or validates the values; dates and counts stay as whatever text callers store.
 */
package com.minolio.base.data.entity.trip.flight;

/**
 * 여정 정보 관리
 */
public class JourneyInfo
{
    /**
     * The three passenger counts start as null; neither constructor assigns them, so they change
     * only through setters, clear, or direct access from this package.
     */
    String adtcount;    //성인
    String arrDate;     //도착일자(년월)
    String arrDt;        //도착일자(년월일)

    /**
     * Arrival fields are initialised to empty strings here, so both constructors leave them as ""
     * rather than null.
     */
    String arvlNation = "";               //도착지 국가명
    String arvlCity = "";               //도착 공항명
    String arvlCode = "";               //도착 공항코드

    String cabinclass;  //좌석등급
    String cabinclassName;  //좌석등급명칭

    String chdcount;    //어린이

    String depDate;     //출발일자(년월)
    String depDt;        //출발일자(년월일)

    String dparNation = "";           //출발지 국가명
    String dparCity = "";               //출발 공항명
    String dparCode = "";               //출발 공항코드

    String infcount;    //유아


    String searchUrl;       //조회로 URL
    String selectedType;          //선택된 타입



    /**
     * Swaps departure and arrival nation, city and code, while dates, counts and cabin class stay
     * put. All six values are read into locals before any setter runs, because writing the arrival
     * side first would lose it before the departure side could take it. Example: departure code
     * "AAA" and arrival code "BBB" become "BBB" and "AAA", and a second call restores the original
     * order.
     */
    public void changeValue()
    {

        String nDparNation;             //출발지 국가명
        String nDparCity;                 //출발 공항명
        String nDparCode;                 //출발 공항코드
        String nArvlNation;               //도착지 국가명
        String nArvlCity;               //도착 공항명
        String nArvlCode;               //도착 공항코드

        nDparNation = getArvlNation();
        nDparCity = getArvlCity();
        nDparCode = getArvlCode();

        nArvlNation = getDparNation();
        nArvlCity = getDparCity();
        nArvlCode =  getDparCode();

        setArvlNation(nArvlNation);
        setArvlCity(nArvlCity);
        setArvlCode(nArvlCode);

        setDparNation(nDparNation);
        setDparCity(nDparCity);
        setDparCode(nDparCode);

    }


    /**
     * Sets every field to an empty string rather than null, so getters return "" afterwards until
     * a setter or deepCopy stores something else.
     */
    public void clear()
    {
        arvlNation = "";               //도착지 국가명
        arvlCity = "";               //도착 공항명
        arvlCode = "";               //도착 공항코드


        dparNation = "";           //출발지 국가명
        dparCity = "";               //출발 공항명
        dparCode = "";               //출발 공항코드

        depDate = "";
        depDt = "";

        arrDate = "";
        arrDt = "";
        searchUrl = "";         //조회로 URL
        selectedType = "";          //선택된 타입

        adtcount = "";
        chdcount = "";
        infcount = "";

        cabinclass = "";
        cabinclassName = "";
    }

    /**
     * Copies only the six endpoint fields and the four date fields; counts, cabin class, search
     * URL and selected type keep this instance's values. Strings are immutable, so later changes
     * to srcInfo do not reach this copy. A null srcInfo throws NullPointerException on the first
     * getter.
     */
    public void deepCopy(JourneyInfo srcInfo)
    {
        arvlNation  = srcInfo.getArvlNation();               //도착지 국가명
        arvlCity    = srcInfo.getArvlCity();               //도착 공항명
        arvlCode    = srcInfo.getArvlCode();               //도착 공항코드


        dparNation  = srcInfo.getDparNation();           //출발지 국가명
        dparCity    = srcInfo.getDparCity();               //출발 공항명
        dparCode    = srcInfo.getDparCode();               //출발 공항코드

        depDate = srcInfo.getDepDate();     //출발일자(년월)
        depDt = srcInfo.getDepDt();        //출발일자(년월일)

        arrDate = srcInfo.getArrDate();     //도착일자(년월)
        arrDt = srcInfo.getArrDt();        //도착일자(년월일)



    }


    /**
     * Together with the arrival initialisers, every location and date field starts as "", while
     * counts, cabin class, search URL and selected type stay null.
     */
    public JourneyInfo() {
        dparNation = "";           //출발지 국가명
        dparCity = "";               //출발 공항명
        dparCode = "";               //출발 공항코드
        depDate = "";
        depDt = "";

        arrDate = "";
        arrDt = "";
    }


    /**
     * Departure nation is fixed to "Korea", the code comes from ctyCode and the name from
     * ctyCodeNm. The lowercase getDepdt and getArrdt feed depDt and arrDt. Arrival fields stay ""
     * and the remaining fields null.
     */
    public JourneyInfo(TripSearchCondition tripSearchCondition)
    {
        dparNation = "Korea";
        dparCode = tripSearchCondition.getCtyCode();
        dparCity = tripSearchCondition.getCtyCodeNm();

        depDate = tripSearchCondition.getDepDate();
        depDt = tripSearchCondition.getDepdt();

        arrDate = tripSearchCondition.getArrDate();
        arrDt = tripSearchCondition.getArrdt();
    }





    //GET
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

    //SET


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

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

}
