package com.minolio.feature.legacy.trip.entity;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SCFlightSearchInfo {

    private String cabinclass;	//좌석
    private String cabinclassName;
    private String adtcount;	//성인
    private String chdcount;	//소아
    private String infcount;	//유아
    private String searchDomUrl;	//국내조회 검색명
    private String searchIntUrl;	//국제조회 검색명

    /**
     * Defaults to "", so every "MT".equals check is false until a type is set, and the search is
     * treated as not multi-leg.
     */
    private String selectedType = ""; //여정 타입 (MT: 다구간)
    private boolean isThangType = false;//탕땅상품 타입
    /**
     * Starts at 1 and is reset to 1 by initData; it bounds the loops in setDeptInit and
     * getMTDepDate, so only slots 1..addJourneyCount take part there.
     */
    private int addJourneyCount = 1; //추가된 여정 수
    private int selectedJourneyPos = 0; // 선택된 여정
    /**
     * true gives trip type "D" and city key "dep"; false gives "R" and "arr".
     */
    private boolean daFlag = true; //편도,왕복 여부
    private String viaYn = "Y"; //직항만 , 경운 경유지 포함
    /**
     * This field and depdomintgubun are overwritten by their getters on every read, so a value
     * passed to a setter lasts only until the next get.
     */
    private String domintgubun = "I";
	private String depdomintgubun = "D";

    private SCJourneyInfo SCJourneyInfo01; //첫번째 여정
    private SCJourneyInfo SCJourneyInfo02; //왕복
    private SCJourneyInfo SCJourneyInfo03; //두번째여정 (멀티 첫번째 여정)
    private SCJourneyInfo SCJourneyInfo04; //세번째여정

    /**
     * Once a flag is true, setMtSelected no longer overwrites the next slot's departure for that
     * position; only initData clears the flags again.
     */
    private boolean journey01MtIndex = false;
    private boolean journey02MtIndex = false;
    private boolean journey03MtIndex = false;

    /**
     * Calling initData here means all four slots are non-null right after construction.
     */
    public SCFlightSearchInfo() {
        initData();
    }

    /**
     * Replaces all four slots with new objects and resets the leg count and MT flags. Cabin,
     * passenger counts, type, daFlag and selectedJourneyPos keep their values.
     */
    public void initData() {
        SCJourneyInfo01 = new SCJourneyInfo();
        SCJourneyInfo02 = new SCJourneyInfo();
        SCJourneyInfo03 = new SCJourneyInfo();
        SCJourneyInfo04 = new SCJourneyInfo();
        addJourneyCount = 1;
        journey01MtIndex = false;
        journey02MtIndex = false;
        journey03MtIndex = false;
    }


    /**
     * Copies seven values from item, so item must be non-null.
     */
    public void setSeatInfoNSearchUrl(SCTripSearchCondition item) {
        this.cabinclass = item.getCabinclass();
        this.cabinclassName = item.getCabinclassName();
        this.adtcount = item.getAdtcount();
        this.chdcount = item.getChdcount();
        this.infcount = item.getInfcount();
        this.searchDomUrl = item.getSearchDomUrl();
        this.searchIntUrl = item.getSearchIntUrl();
    }

    public int getAddJourneyCount() {
        return addJourneyCount;
    }
    /**
     * Pre-increment: with a count of 1 this returns 2 and the field becomes 2.
     */
    public int getPlusAddJourneyCount() {
        return ++addJourneyCount;
    }
    /**
     * Post-decrement: with a count of 3 this returns 3 and the field becomes 2, so the caller sees
     * the count as it was before removal.
     */
    public int getMinusAddJourneyCount() {
        return addJourneyCount--;
    }
    public void setAddJourneyCount(int addJourneyCount) {
        this.addJourneyCount = addJourneyCount;
    }

    public String getDepdomintgubun() {
		// "D" only when slot 1's departure nation is exactly "Korea" (case-sensitive equals); a
		// null nation gives "I". Slot 1 must be non-null here.
		if ("Korea".equals(SCJourneyInfo01.getDparNation()) ) {
			depdomintgubun = "D";
        } else {
			depdomintgubun = "I";
        }
		return depdomintgubun;
	}

    public String getDomintgubun() {
        // Multi-leg is always "I". Otherwise "D" needs both the departure and the arrival nation
        // of slot 1 to be "Korea"; for example, Korea to Japan gives "I".
        if ("MT".equals(getSelectedType())) {
            domintgubun = "I";
        } else {
            if ("Korea".equals(SCJourneyInfo01.getDparNation()) && "Korea".equals(SCJourneyInfo01.getArvlNation())) {
				domintgubun = "D";
            } else {
                domintgubun = "I";
            }
        }
        return domintgubun;
    }

    public void setDomintgubun(String domintgubun) {
        this.domintgubun = domintgubun;
    }

    public void setDepdomintgubun(String depdomintgubun) {
        this.depdomintgubun = depdomintgubun;
    }

    /**
     * Goes through getDomintgubun, so it reflects slot 1's current nations and not a value stored
     * earlier through setDomintgubun.
     */
    public boolean isTripIntType() {
        if ("I".equals(getDomintgubun())) {
            return true;
        }
        return false;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public boolean isThangType() {
        return isThangType;
    }

    public void setThangType(boolean thangType) {
        isThangType = thangType;
    }

    public String getViaYn() {
        return viaYn;
    }

    public void setViaYn(String viaYn) {
        this.viaYn = viaYn;
    }

    public String getTripType() {
        if (daFlag) { //편도
            return "D";
        }
        return "R";
    }

    public String getCityGbn() {
        if (daFlag) { return "dep";}
        return "arr";
    }


    //선택된 여정의 다음 여정 출발지를 한 번만 설정 (MT)
    public void setMtSelected(SCNationInfo selectedInfo) {
        // At position p (1 to 3), the chosen city becomes the departure of slot p+1. For example,
        // position 2 fills slot 3 once, and a second call at position 2 is ignored until initData.
        // Position 4 or any other value does nothing.
        switch (selectedJourneyPos) {
            case 1:
                if (!journey01MtIndex) {
                    SCJourneyInfo02.setDparNation(selectedInfo.getNation());
                    SCJourneyInfo02.setDparCode(selectedInfo.getCtyCode());
                    SCJourneyInfo02.setDparCity(selectedInfo.getCtyCodeNm());
                    journey01MtIndex = true;
                }
                break;
            case 2:
                if (!journey02MtIndex) {
                    SCJourneyInfo03.setDparNation(selectedInfo.getNation());
                    SCJourneyInfo03.setDparCode(selectedInfo.getCtyCode());
                    SCJourneyInfo03.setDparCity(selectedInfo.getCtyCodeNm());
                    journey02MtIndex = true;
                }
                break;
            case 3:
                if (!journey03MtIndex) {
                    SCJourneyInfo04.setDparNation(selectedInfo.getNation());
                    SCJourneyInfo04.setDparCode(selectedInfo.getCtyCode());
                    SCJourneyInfo04.setDparCity(selectedInfo.getCtyCodeNm());
                    journey03MtIndex = true;
                }
                break;
        }
    }

    /**
     * The chosen city becomes slot 2's departure on every call, unlike setMtSelected, which writes
     * only once per position.
     */
    public void setRTSelected(SCNationInfo selectedInfo) {
        if (SCJourneyInfo02 != null) {
            SCJourneyInfo02.setDparNation(selectedInfo.getNation());
            SCJourneyInfo02.setDparCode(selectedInfo.getCtyCode());
            SCJourneyInfo02.setDparCity(selectedInfo.getCtyCodeNm());
        }
    }

    /**
     * Maps 1..4 to a slot and returns null for anything else; callers skip null results, so
     * out-of-range indexes are silently ignored.
     */
    private SCJourneyInfo getSCJourneyInfo(int pos) {
        switch (pos) {
            case 1:
                return getSCJourneyInfo01();
            case 2:
                return getSCJourneyInfo02();
            case 3:
                return getSCJourneyInfo03();
            case 4:
                return getSCJourneyInfo04();
        }
        return null;
    }

    public int getSelectedJourneyPos() {
        return selectedJourneyPos;
    }

    public void setSelectedJourneyPos(int pos) {
        selectedJourneyPos = pos;
    }

    public boolean getDaFlag() {
        return daFlag;
    }

    public void setDaFlag(boolean daYn) {
        daFlag = daYn;
    }


    /**
     * ******************************************************************************
     * 영업,출도착여정 설정
     * ******************************************************************************
     */
    //출발도시 SETTING
    public void setSelectedDparCode(String dparCode) {
        // Like the other setSelected* methods, this writes only the slot at selectedJourneyPos;
        // the default position 0, or any value above 4, changes nothing.
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setDparCode(dparCode);
                break;
            case 2:
                SCJourneyInfo02.setDparCode(dparCode);
                break;
            case 3:
                SCJourneyInfo03.setDparCode(dparCode);
                break;
            case 4:
                SCJourneyInfo04.setDparCode(dparCode);
                break;
        }
        return;
    }

    //출발 도시명 SETTING
    public void setSelectedDparCity(String dparCity) {
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setDparCity(dparCity);
                break;
            case 2:
                SCJourneyInfo02.setDparCity(dparCity);
                break;
            case 3:
                SCJourneyInfo03.setDparCity(dparCity);
                break;
            case 4:
                SCJourneyInfo04.setDparCity(dparCity);
                break;
        }
        return;
    }

    //도착도시 SETTING
    public void setSelectedArvlCode(String arvlCode) {
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setArvlCode(arvlCode);
                break;
            case 2:
                SCJourneyInfo02.setArvlCode(arvlCode);
                if ("MT".equals(getSelectedType())) {
                }
                break;
            case 3:
                SCJourneyInfo03.setArvlCode(arvlCode);
                if ("MT".equals(getSelectedType())) {
                }
                break;
            case 4:
                SCJourneyInfo04.setArvlCode(arvlCode);
                break;
        }
        return;
    }

    //도착도시명 SETTING
    public void setSelectedArvlCity(String arvlCity) {
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setArvlCity(arvlCity);
                break;
            case 2:
                SCJourneyInfo02.setArvlCity(arvlCity);

                if ("MT".equals(getSelectedType())) {
                }
                break;
            case 3:
                SCJourneyInfo03.setArvlCity(arvlCity);
                if ("MT".equals(getSelectedType())) {
                }
                break;
            case 4:
                SCJourneyInfo04.setArvlCity(arvlCity);
                break;
        }
        return;
    }

    //도착국가 SETTING
    public void setSelectedArvlNation(String arvlNation) {
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setArvlNation(arvlNation);
                break;
            case 2:
                SCJourneyInfo02.setArvlNation(arvlNation);
                if ("MT".equals(getSelectedType())) {
                }
                break;
            case 3:
                SCJourneyInfo03.setArvlNation(arvlNation);
                if ("MT".equals(getSelectedType())) {
                }
                break;
            case 4:
                SCJourneyInfo04.setArvlNation(arvlNation);
                break;
        }
        return;
    }

    //출발국가 SETTING
    public void setSelectedDparNation(String dparNation) {
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setDparNation(dparNation);
                break;
            case 2:
                SCJourneyInfo02.setDparNation(dparNation);
                break;
            case 3:
                SCJourneyInfo03.setDparNation(dparNation);
                break;
            case 4:
                SCJourneyInfo04.setDparNation(dparNation);
                break;
        }
        return;
    }


    //출발일자  SETTING
    public void setSelectedDparCalendar(ArrayList<String> allDepDates, ArrayList<String> allDepDts) {
        // Writes the dates into slots 1..n first, whatever the trip type.
        setDepSection(allDepDates, allDepDts);
        // In multi-leg mode, 1 to 3 dates clear the slots after them. Otherwise the method returns
        // early when slot 2 has no date, and it compares the first new date with slot 2's date.
        if ("MT".equals(getSelectedType())) {

            // With n dates, setDeptInit(n) clears slots n+1..addJourneyCount. For example, 2 dates
            // with a count of 4 clear slots 3 and 4; 4 or more dates clear nothing.
            if (allDepDates != null && allDepDates.size() > 0 && allDepDates.size() < 4) {
                setDeptInit(allDepDates.size());
            }
        } else {
            //왕복시 가는날보다 오는날 클릭시 이후 일자 초기화
            if (getSCJourneyInfo02() == null || TextUtils.isEmpty(getSCJourneyInfo02().getDepDate()))
                return;
            Date date_arr = null, date_dep = null;
            // Both the list's first entry and slot 2's date must use the yyyy-MM-dd form to
            // compare.
            SimpleDateFormat sdfmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                date_dep = sdfmt.parse(allDepDates.get(0));
                date_arr = sdfmt.parse(getSCJourneyInfo02().getDepDate());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Equal dates also count, since compareTo >= 0. setDeptInit(1) clears slots
            // 2..addJourneyCount, so nothing is cleared while the count is still 1.
            if (date_dep.compareTo(date_arr) >= 0) {
                int posT = 1;
                setDeptInit(posT);
            }
        }
    }

    /**
     * Loop index i runs from posT to addJourneyCount-1 and clears slot i+1, which empties both
     * date fields of slots posT+1..addJourneyCount.
     */
    private void setDeptInit(int posT) {
        int tmpCount = getAddJourneyCount();
        for (int i = posT; i < tmpCount; i++) {
            if (getSCJourneyInfo(i + 1) == null) continue;
            getSCJourneyInfo(i + 1).setDepDate("");
            getSCJourneyInfo(i + 1).setDepDt("");
        }
    }

    /**
     * List index i fills slot i+1, so entries past index 3 are skipped when getSCJourneyInfo
     * returns null. allDepDts must be at least as long as allDepDates.
     */
    private void setDepSection(ArrayList<String> allDepDates, ArrayList<String> allDepDts) {
        for (int i = 0; i < allDepDates.size(); i++) {
            if (getSCJourneyInfo(i + 1) == null) continue;
            getSCJourneyInfo(i + 1).setDepDate(allDepDates.get(i));
            getSCJourneyInfo(i + 1).setDepDt(allDepDts.get(i));
        }
    }


    //도착일자  SETTING
    public void setSelectedArvlCalendar(String depDt, String depHmsDt) {
        // Both values go into the selected slot's arrival fields, whatever the parameter names
        // say.
        switch (selectedJourneyPos) {
            case 1:
                SCJourneyInfo01.setArrDate(depDt);
                SCJourneyInfo01.setArrDt(depHmsDt);
                break;
            case 2:
                SCJourneyInfo02.setArrDate(depDt);
                SCJourneyInfo02.setArrDt(depHmsDt);
                break;
            case 3:
                SCJourneyInfo03.setArrDate(depDt);
                SCJourneyInfo03.setArrDt(depHmsDt);
                break;
            case 4:
                SCJourneyInfo04.setArrDate(depDt);
                SCJourneyInfo04.setArrDt(depHmsDt);
                break;
        }
        return;
    }

    /**
     * ******************************************************************************
     * 영업,출도착여정 조회
     * ******************************************************************************
     */
    //출발도시
    public String getSelectedDparCode() {
        // Like the other getSelected* methods, this returns "" for a position outside 1..4, but it
        // passes through whatever the slot holds, including null.
        switch (selectedJourneyPos) {
            case 1:
                return SCJourneyInfo01.getDparCode();
            case 2:
                return SCJourneyInfo02.getDparCode();
            case 3:
                return SCJourneyInfo03.getDparCode();
            case 4:
                return SCJourneyInfo04.getDparCode();
        }

        return "";
    }

    //출발 도시명
    public String getSelectedDparCity() {
        switch (selectedJourneyPos) {
            case 1:
                return SCJourneyInfo01.getDparCity();
            case 2:
                return SCJourneyInfo02.getDparCity();
            case 3:
                return SCJourneyInfo03.getDparCity();
            case 4:
                return SCJourneyInfo04.getDparCity();
        }
        return "";
    }

    //도착도시
    public String getSelectedArvlCode() {
        switch (selectedJourneyPos) {
            case 1:
                return SCJourneyInfo01.getArvlCode();
            case 2:
                return SCJourneyInfo02.getArvlCode();
            case 3:
                return SCJourneyInfo03.getArvlCode();
            case 4:
                return SCJourneyInfo04.getArvlCode();
        }
        return "";
    }

    //도착도시명
    public String getSelectedArvlCity() {
        switch (selectedJourneyPos) {
            case 1:
                return SCJourneyInfo01.getArvlCity();
            case 2:
                return SCJourneyInfo02.getArvlCity();
            case 3:
                return SCJourneyInfo03.getArvlCity();
            case 4:
                return SCJourneyInfo04.getArvlCity();
        }
        return "";
    }

    //출발일자
    public String getDepDate() {
        // Reads slot 1 only and turns a null or empty date into "".
        if(SCJourneyInfo01!= null && !TextUtils.isEmpty(SCJourneyInfo01.getDepDate())){
            return SCJourneyInfo01.getDepDate();
        }
        return "";
    }

    //도착일자
    public String getArrDate() {
        if(SCJourneyInfo01!= null && !TextUtils.isEmpty(SCJourneyInfo01.getArrDate())) {
            return SCJourneyInfo01.getArrDate();
        }
        return "";
    }

    /**
     * In multi-leg mode the flag chooses between the selected position and the leg count;
     * otherwise the result is always the selected position.
     */
    public int getMultiGbn(boolean isMtValue) {
        if ("MT".equals(getSelectedType())) {
            if (isMtValue) {
                return selectedJourneyPos;
            } else {
                return addJourneyCount;
            }
        } else {
            return selectedJourneyPos;
        }
    }

    /**
     * Adds keys depDate1..depDateN to values, with N = addJourneyCount, for slots whose date is
     * non-empty. Empty slots leave gaps; for example, dates in slots 1 and 3 only give depDate1
     * and depDate3.
     */
    public void getMTDepDate(JsonObject values) {
        for (int innerI = 0; innerI < getAddJourneyCount(); innerI++) {
            SCJourneyInfo tmpJourneyInfo = getSCJourneyInfo(innerI + 1);
            if (tmpJourneyInfo == null) continue;
            if (!TextUtils.isEmpty(tmpJourneyInfo.getDepDate())) {
                values.addProperty("depDate" + (innerI + 1), tmpJourneyInfo.getDepDate());
            }
        }
    }

    public SCJourneyInfo getSCJourneyInfo01() {
        return SCJourneyInfo01;
    }

    public void setSCJourneyInfo01(SCJourneyInfo SCJourneyInfo01) {
        this.SCJourneyInfo01 = SCJourneyInfo01;
    }

    public SCJourneyInfo getSCJourneyInfo02() {
        return SCJourneyInfo02;
    }

    public void setSCJourneyInfo02(SCJourneyInfo SCJourneyInfo02) {
        this.SCJourneyInfo02 = SCJourneyInfo02;
    }

    public SCJourneyInfo getSCJourneyInfo03() {
        return SCJourneyInfo03;
    }

    public void setSCJourneyInfo03(SCJourneyInfo SCJourneyInfo03) {
        this.SCJourneyInfo03 = SCJourneyInfo03;
    }

    public SCJourneyInfo getSCJourneyInfo04() {
        return SCJourneyInfo04;
    }

    public void setSCJourneyInfo04(SCJourneyInfo SCJourneyInfo04) {
        this.SCJourneyInfo04 = SCJourneyInfo04;
    }

    public String getCabinclass() {
        return cabinclass;
    }

    public void setCabinclass(String cabinclass) {
        this.cabinclass = cabinclass;
    }

    public String getCabinclassName() {
        return cabinclassName;
    }

    public void setCabinclassName(String cabinclassName) {
        this.cabinclassName = cabinclassName;
    }

    public String getAdtcount() {
        return adtcount;
    }

    public void setAdtcount(String adtcount) {
        this.adtcount = adtcount;
    }

    public String getChdcount() {
        return chdcount;
    }

    public void setChdcount(String chdcount) {
        this.chdcount = chdcount;
    }

    public String getInfcount() {
        return infcount;
    }

    public void setInfcount(String infcount) {
        this.infcount = infcount;
    }

    public String getSearchDomUrl() {
        return searchDomUrl;
    }

    public void setSearchDomUrl(String searchDomUrl) {
        this.searchDomUrl = searchDomUrl;
    }

    public String getSearchIntUrl() {
        return searchIntUrl;
    }

    public void setSearchIntUrl(String searchIntUrl) {
        this.searchIntUrl = searchIntUrl;
    }

}
