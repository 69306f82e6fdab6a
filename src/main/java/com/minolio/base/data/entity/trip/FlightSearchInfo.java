/*
 * Holds the state of a flight search form: up to four journey slots, the trip type, passenger and
 * cabin values and the search URLs. Most setters and getters act on the slot chosen by
 * selectedJourneyPos, so callers set that position first and then read or write cities, codes,
 * nations and dates through the getSelected and setSelected methods. Date selection writes
 * departure dates into slots in order and then clears later dates that no longer fit. The "MT"
 * selected type changes how the domestic or international value, the multi value and date resets
 * are worked out. initData rebuilds every slot and resets the journey count and the one-time
 * departure-copy flags.
 */
package com.minolio.base.data.entity.trip;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FlightSearchInfo {

    /**
     * Slots for positions 1 to 4, reached through getJourneyInfo and the position switches;
     * initData replaces all four with new objects.
     */
    private JourneyInfo journeyInfo01;
    private JourneyInfo journeyInfo02;
    private JourneyInfo journeyInfo03;
    private JourneyInfo journeyInfo04;

    /**
     * When this equals "MT", getDomintgubun, getMultiGbn and setSelectedDparCalendar take their
     * "MT" branches.
     */
    private String selectedType = "";						//선택한 비행타입
    private boolean isThangType = false;
    /**
     * Loops in setDeptInit and getMTDepDate walk slots 1 to this value; a position above 4
     * resolves to null in getJourneyInfo and is skipped.
     */
    private int addJourneyCount = 1;                        //여정추가 카운트 (MAX 4개)
    /**
     * Picks the slot for the getSelected and setSelected methods; the initial 0 matches no case,
     * so those getters return "" and those setters do nothing.
     */
    private int selectedJourneyPos = 0;                     //선택한 여정 포지션

    private String cabinclass;                              //좌석정보
    private String adtcount;
    private String chdcount;
    private String infcount;
    private String cabinclassName;

    private boolean daFlag;                                 //편도 true 왕복 false
    private String viaYn;                                   //경유 Y 직항 N

    private String searchDomUrl;                            //검색 Url
    private String searchIntUrl;

    /**
     * getDomintgubun and getDepdomintgubun recompute their fields from slot 1 on every call, so a
     * value given to either setter lasts only until the next get.
     */
    private String domintgubun;                              //국내항공권 D 국제항공권 I
    private String depdomintgubun;                            //국내항공권 D 국제항공권 I

    //다구간 인덱스 성격
    private boolean journey01MtIndex;
    private boolean journey02MtIndex;
    private boolean journey03MtIndex;

    /**
     * Sets the defaults and then calls initData, so all four slots are non-null right after
     * construction.
     */
    public FlightSearchInfo() {
        daFlag = true;
        domintgubun = "I";
        depdomintgubun = "D";
        viaYn = "Y";

        journey01MtIndex = false;
        journey02MtIndex = false;
        journey03MtIndex = false;

        initData();
    }

    /**
     * Maps positions 1 to 4 to their slots through the public getters and returns null for any
     * other position.
     */
    private JourneyInfo getJourneyInfo(int journeyPos) {
        JourneyInfo rtnInfo = null;

        switch (journeyPos) {
            case 1:
                rtnInfo = getJourneyInfo01();
                break;
            case 2:
                rtnInfo = getJourneyInfo02();
                break;
            case 3:
                rtnInfo = getJourneyInfo03();
                break;
            case 4:
                rtnInfo = getJourneyInfo04();
                break;
        }

        return rtnInfo;
    }

    /**
     * Copies entry i of both lists into slot i + 1; depDt must hold at least as many entries as
     * depDate, and entries past the fourth find no slot and are dropped.
     */
    private void setDepSection(ArrayList<String> depDate, ArrayList<String> depDt) {
        for (int i = 0; i < depDate.size(); i++) {
            int reqPos = i + 1;
            if(getJourneyInfo(reqPos) != null) {
                getJourneyInfo(reqPos).setDepDate(depDate.get(i));
                getJourneyInfo(reqPos).setDepDt(depDt.get(i));
            }
        }
    }

    /**
     * Clears the departure dates of slots index + 1 through addJourneyCount; for example, index 2
     * with a count of 4 clears slots 3 and 4.
     */
    private void setDeptInit(int index) {
        for (int i=index; i<getAddJourneyCount(); i++) {
            if(getJourneyInfo(i+1) != null) {
                getJourneyInfo(i+1).setDepDate("");
                getJourneyInfo(i+1).setDepDt("");
            }
        }
    }

    public int getAddJourneyCount() {
        return addJourneyCount;
    }

    public String getAdtcount() {
        return adtcount;
    }

    /**
     * Reads only slot 1 and returns "" when that slot is null or its arrival date is empty.
     */
    public String getArrDate() {
        if(journeyInfo01 != null && !TextUtils.isEmpty(journeyInfo01.getArrDate())) {
            return journeyInfo01.getArrDate();
        }

        return "";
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

    /**
     * Returns "dep" while daFlag is true and "arr" otherwise.
     */
    public String getCityGbn() {
        String rtnString;
        if(daFlag) {
            rtnString = "dep";
        } else {
            rtnString = "arr";
        }

        return rtnString;
    }

    public boolean getDaFlag() {
        return daFlag;
    }

    /**
     * Reads only slot 1 and returns "" when that slot is null or its departure date is empty.
     */
    public String getDepDate() {
        if(journeyInfo01 != null && !TextUtils.isEmpty(journeyInfo01.getDepDate())) {
            return journeyInfo01.getDepDate();
        }

        return "";
    }

    /**
     * Gives "D" when slot 1's departure nation equals "Korea" and "I" otherwise, and stores the
     * result in the field before returning it.
     */
    public String getDepdomintgubun() {
        if ("Korea".equals(journeyInfo01.getDparNation())) {
            depdomintgubun = "D"; //국내항공권
        }else {
            depdomintgubun = "I"; //국제항공권
        }
        return depdomintgubun;
    }

    /**
     * "MT" always gives "I"; otherwise "D" needs both slot 1 nations to equal "Korea", so a
     * departure from "Korea" to any other nation gives "I".
     */
    public String getDomintgubun() {
        if("MT".equals(getSelectedType())) {
            domintgubun = "I";
        }else if ("Korea".equals(journeyInfo01.getDparNation()) && "Korea".equals(journeyInfo01.getArvlNation())) {
            domintgubun = "D"; //국내항공권
        }else {
            domintgubun = "I"; //국제항공권
        }
        return domintgubun;
    }

    public String getInfcount() {
        return infcount;
    }

    public JourneyInfo getJourneyInfo01() {
        return journeyInfo01;
    }

    public JourneyInfo getJourneyInfo02() {
        return journeyInfo02;
    }

    public JourneyInfo getJourneyInfo03() {
        return journeyInfo03;
    }

    public JourneyInfo getJourneyInfo04() {
        return journeyInfo04;
    }

    /**
     * Returns nothing; it adds a depDate1, depDate2 and so on property to the given object for
     * each slot up to addJourneyCount whose departure date is non-empty, so with a count of 3 and
     * slot 2 empty only depDate1 and depDate3 are added.
     */
    public void getMTDepDate(JsonObject jsonObject) {
        for (int i=0; i<getAddJourneyCount(); i++) {
            JourneyInfo journeyInfo = getJourneyInfo(i+1);
            if(journeyInfo == null) {
                continue;
            }

            String depDate = journeyInfo.getDepDate();
            if(!TextUtils.isEmpty(depDate)) {
                jsonObject.addProperty("depDate"+(i+1), depDate);
            }
        }
    }

    /**
     * Post-decrement: with a count of 3 this returns 3 and leaves the count at 2.
     */
    public int getMinusAddJourneyCount() {
        return addJourneyCount--;
    }

    /**
     * Under "MT", a false argument returns addJourneyCount and a true one returns
     * selectedJourneyPos; every other type returns selectedJourneyPos whatever the argument.
     */
    public int getMultiGbn(boolean isSelectedJourneyResult) {
        int rtnGbn = 0;

        if("MT".equals(getSelectedType())) {
            if(isSelectedJourneyResult) {
                rtnGbn = selectedJourneyPos;
            }else {
                rtnGbn = addJourneyCount;
            }
        }else {
            rtnGbn = selectedJourneyPos;
        }

        return rtnGbn;
    }

    /**
     * Pre-increment: with a count of 1 this returns 2 and leaves the count at 2.
     */
    public int getPlusAddJourneyCount() {
        return ++addJourneyCount;
    }

    public String getSearchDomUrl() {
        return searchDomUrl;
    }

    public String getSearchIntUrl() {
        return searchIntUrl;
    }

    /**
     * Reads the arrival city of the slot at selectedJourneyPos, or "" for a position outside 1 to
     * 4.
     */
    public String getSelectedArvlCity() {
        String rtnString = "";

        switch (selectedJourneyPos) {
            case 1:
                rtnString = journeyInfo01.getArvlCity();
                break;
            case 2:
                rtnString = journeyInfo02.getArvlCity();
                break;
            case 3:
                rtnString = journeyInfo03.getArvlCity();
                break;
            case 4:
                rtnString = journeyInfo04.getArvlCity();
                break;
        }

        return rtnString;
    }

    /**
     * Reads the arrival code of the slot at selectedJourneyPos, or "" for a position outside 1 to
     * 4.
     */
    public String getSelectedArvlCode() {
        String rtnString = "";

        switch (selectedJourneyPos) {
            case 1:
                rtnString = journeyInfo01.getArvlCode();
                break;
            case 2:
                rtnString = journeyInfo02.getArvlCode();
                break;
            case 3:
                rtnString = journeyInfo03.getArvlCode();
                break;
            case 4:
                rtnString = journeyInfo04.getArvlCode();
                break;
        }

        return rtnString;
    }

    /**
     * Reads the departure city of the slot at selectedJourneyPos, or "" for a position outside 1
     * to 4.
     */
    public String getSelectedDparCity() {
        String rtnString = "";

        switch (selectedJourneyPos) {
            case 1:
                rtnString = journeyInfo01.getDparCity();
                break;
            case 2:
                rtnString = journeyInfo02.getDparCity();
                break;
            case 3:
                rtnString = journeyInfo03.getDparCity();
                break;
            case 4:
                rtnString = journeyInfo04.getDparCity();
                break;
        }

        return rtnString;
    }

    /**
     * Reads the departure code of the slot at selectedJourneyPos, or "" for a position outside 1
     * to 4.
     */
    public String getSelectedDparCode() {
        String rtnString = "";

        switch (selectedJourneyPos) {
            case 1:
                rtnString = journeyInfo01.getDparCode();
                break;
            case 2:
                rtnString = journeyInfo02.getDparCode();
                break;
            case 3:
                rtnString = journeyInfo03.getDparCode();
                break;
            case 4:
                rtnString = journeyInfo04.getDparCode();
                break;
        }

        return rtnString;
    }

    public int getSelectedJourneyPos() {
        return selectedJourneyPos;
    }

    public String getSelectedType() {
        return selectedType;
    }

    /**
     * Returns "D" while daFlag is true and "R" otherwise.
     */
    public String getTripType() {
        String rtnString;
        if(daFlag) {
            rtnString = "D";
        }else {
            rtnString = "R";
        }
        return rtnString;
    }

    public String getViaYn() {
        return viaYn;
    }

    /**
     * Leaves selectedType, selectedJourneyPos, daFlag, the passenger and cabin fields and the URLs
     * unchanged; only the slots, the count and the copy flags reset.
     */
    public void initData() {
        journeyInfo01 = new JourneyInfo();
        journeyInfo02 = new JourneyInfo();
        journeyInfo03 = new JourneyInfo();
        journeyInfo04 = new JourneyInfo();

        addJourneyCount = 1;

        journey01MtIndex = false;
        journey02MtIndex = false;
        journey03MtIndex = false;
    }

    public boolean isThangType() {
        return isThangType;
    }

    /**
     * Goes through getDomintgubun, so calling this also rewrites the domintgubun field from slot
     * 1.
     */
    public boolean isTripIntType() {
        if("I".equals(getDomintgubun())) {
            return true;
        }
        return false;
    }

    public void setAddJourneyCount(int addJourneyCount) {
        this.addJourneyCount = addJourneyCount;
    }

    public void setAdtcount(String adtcount) {
        this.adtcount = adtcount;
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

    public void setDaFlag(boolean daFlag) {
        this.daFlag = daFlag;
    }

    public void setDepdomintgubun(String depdomintgubun) {
        this.depdomintgubun = depdomintgubun;
    }

    public void setDomintgubun(String domintgubun) {
        this.domintgubun = domintgubun;
    }

    public void setInfcount(String infcount) {
        this.infcount = infcount;
    }

    public void setJourneyInfo01(JourneyInfo journeyInfo01) {
        this.journeyInfo01 = journeyInfo01;
    }

    public void setJourneyInfo02(JourneyInfo journeyInfo02) {
        this.journeyInfo02 = journeyInfo02;
    }

    public void setJourneyInfo03(JourneyInfo journeyInfo03) {
        this.journeyInfo03 = journeyInfo03;
    }

    public void setJourneyInfo04(JourneyInfo journeyInfo04) {
        this.journeyInfo04 = journeyInfo04;
    }

    /**
     * Copies the chosen place's nation, code and name into the departure fields of the next slot,
     * so position 1 fills slot 2; each slot is filled only once until initData clears its flag,
     * and positions other than 1 to 3 do nothing.
     */
    public void setMtSelected(NationInfo nationInfo) {
        switch (selectedJourneyPos) {
            case 1:
                //2구간 출발지 설정 (한 번만)
                if (!journey01MtIndex) {
                    journeyInfo02.setDparNation(nationInfo.getNation());
                    journeyInfo02.setDparCode(nationInfo.getCtyCode());
                    journeyInfo02.setDparCity(nationInfo.getCtyCodeNm());
                    journey01MtIndex = true;
                }
                break;
            case 2:
                //3구간 출발지 설정 (한 번만)
                if (!journey02MtIndex) {
                    journeyInfo03.setDparNation(nationInfo.getNation());
                    journeyInfo03.setDparCode(nationInfo.getCtyCode());
                    journeyInfo03.setDparCity(nationInfo.getCtyCodeNm());
                    journey02MtIndex = true;
                }
                break;
            case 3:
                //4구간 출발지 설정 (한 번만)
                if (!journey03MtIndex) {
                    journeyInfo04.setDparNation(nationInfo.getNation());
                    journeyInfo04.setDparCode(nationInfo.getCtyCode());
                    journeyInfo04.setDparCity(nationInfo.getCtyCodeNm());
                    journey03MtIndex = true;
                }
                break;
        }
    }

    /**
     * Unlike setMtSelected, this overwrites slot 2's departure fields on every call.
     */
    public void setRTSelected(NationInfo nationInfo) {
        if(journeyInfo02 != null) {
            //2구간 출발지 설정
            journeyInfo02.setDparNation(nationInfo.getNation());
            journeyInfo02.setDparCode(nationInfo.getCtyCode());
            journeyInfo02.setDparCity(nationInfo.getCtyCodeNm());
        }
    }

    public void setSearchDomUrl(String searchDomUrl) {
        this.searchDomUrl = searchDomUrl;
    }

    public void setSearchIntUrl(String searchIntUrl) {
        this.searchIntUrl = searchIntUrl;
    }

    /**
     * Takes the cabin values, the three passenger counts and both search URLs from the given
     * condition; the slots and trip flags are not touched.
     */
    public void setSeatInfoNSearchUrl(TripSearchCondition tripSearchCondition) {
        this.cabinclass = tripSearchCondition.getCabinclass();
        this.cabinclassName = tripSearchCondition.getCabinclassName();
        this.adtcount = tripSearchCondition.getAdtcount();
        this.chdcount = tripSearchCondition.getChdcount();
        this.infcount = tripSearchCondition.getInfcount();

        this.searchDomUrl = tripSearchCondition.getSearchDomUrl();
        this.searchIntUrl = tripSearchCondition.getSearchIntUrl();
    }

    /**
     * Writes both arrival values into the slot at selectedJourneyPos; any other position does
     * nothing.
     */
    public void setSelectedArvlCalendar(String arrDate, String arrDt) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setArrDate(arrDate);
                journeyInfo01.setArrDt(arrDt);
                break;
            case 2:
                journeyInfo02.setArrDate(arrDate);
                journeyInfo02.setArrDt(arrDt);
                break;
            case 3:
                journeyInfo03.setArrDate(arrDate);
                journeyInfo03.setArrDt(arrDt);
                break;
            case 4:
                journeyInfo04.setArrDate(arrDate);
                journeyInfo04.setArrDt(arrDt);
                break;
        }
    }

    /**
     * Writes into the slot at selectedJourneyPos only; any other position does nothing.
     */
    public void setSelectedArvlCity(String arvlCity) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setArvlCity(arvlCity);
                break;
            case 2:
                journeyInfo02.setArvlCity(arvlCity);
                "MT".equals(getSelectedType());
                break;
            case 3:
                journeyInfo03.setArvlCity(arvlCity);
                "MT".equals(getSelectedType());
                break;
            case 4:
                journeyInfo04.setArvlCity(arvlCity);
                break;
        }
    }

    /**
     * Writes into the slot at selectedJourneyPos only; any other position does nothing.
     */
    public void setSelectedArvlCode(String arvlCode) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setArvlCode(arvlCode);
                break;
            case 2:
                journeyInfo02.setArvlCode(arvlCode);
                "MT".equals(getSelectedType());
                break;
            case 3:
                journeyInfo03.setArvlCode(arvlCode);
                "MT".equals(getSelectedType());
                break;
            case 4:
                journeyInfo04.setArvlCode(arvlCode);
                break;
        }
    }

    /**
     * Writes into the slot at selectedJourneyPos only; any other position does nothing.
     */
    public void setSelectedArvlNation(String arvlNation) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setArvlNation(arvlNation);
                break;
            case 2:
                journeyInfo02.setArvlNation(arvlNation);
                "MT".equals(getSelectedType());
                break;
            case 3:
                journeyInfo03.setArvlNation(arvlNation);
                "MT".equals(getSelectedType());
                break;
            case 4:
                journeyInfo04.setArvlNation(arvlNation);
                break;
        }
    }

    /**
     * Fills slots from the lists first, so the checks below see the new dates.
     */
    public void setSelectedDparCalendar(ArrayList<String> depDate, ArrayList<String> depDt) {
        setDepSection(depDate, depDt);

        if("MT".equals(getSelectedType())) {
            //다구간은 선택한 날짜 개수 이후 여정의 출발일 reset
            if(depDate != null && depDate.size() > 0) {
                // With four dates every slot was just set and none is left to clear; with two
                // dates and a count of 4, slots 3 and 4 are cleared.
                if(depDate.size() < 4) {
                    setDeptInit(depDate.size());
                }
            }
        }else {
            if(getJourneyInfo02() != null && !TextUtils.isEmpty(getJourneyInfo02().getDepDate())) {
                Date departDate = null;
                Date returnDate = null;
                // Both dates must be in year-month-day form with dashes to parse.
                DateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    departDate = sdformat.parse(depDate.get(0));
                    returnDate = sdformat.parse(getJourneyInfo02().getDepDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //왕복에서는 출발일이 복귀일과 같거나 이후이면 복귀일 reset
                if(departDate.compareTo(returnDate) >= 0) {
                    // A return date on or before the new departure date is cleared; with a count
                    // of 2 this empties slot 2's dates.
                    setDeptInit(1);
                }
            }
        }
    }

    /**
     * Writes into the slot at selectedJourneyPos only; any other position does nothing.
     */
    public void setSelectedDparCity(String dparCity) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setDparCity(dparCity);
                break;
            case 2:
                journeyInfo02.setDparCity(dparCity);
                break;
            case 3:
                journeyInfo03.setDparCity(dparCity);
                break;
            case 4:
                journeyInfo04.setDparCity(dparCity);
                break;
        }
    }

    /**
     * Writes into the slot at selectedJourneyPos only; any other position does nothing.
     */
    public void setSelectedDparCode(String dparCode) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setDparCode(dparCode);
                break;
            case 2:
                journeyInfo02.setDparCode(dparCode);
                break;
            case 3:
                journeyInfo03.setDparCode(dparCode);
                break;
            case 4:
                journeyInfo04.setDparCode(dparCode);
                break;
        }
    }

    /**
     * Writes into the slot at selectedJourneyPos only; getDomintgubun and getDepdomintgubun read
     * slot 1's value.
     */
    public void setSelectedDparNation(String dparNation) {
        switch (selectedJourneyPos) {
            case 1:
                journeyInfo01.setDparNation(dparNation);
                break;
            case 2:
                journeyInfo02.setDparNation(dparNation);
                break;
            case 3:
                journeyInfo03.setDparNation(dparNation);
                break;
            case 4:
                journeyInfo04.setDparNation(dparNation);
                break;
        }
    }

    /**
     * Set this before any getSelected or setSelected call, since all of them switch on it.
     */
    public void setSelectedJourneyPos(int selectedJourneyPos) {
        this.selectedJourneyPos = selectedJourneyPos;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public void setThangType(boolean thangType) {
        isThangType = thangType;
    }

    public void setViaYn(String viaYn) {
        this.viaYn = viaYn;
    }

}
