/*
 * Keeps the flight search form's state in one FlightSearchInfo and turns it into the strings that
 * the search pages need. A city or date pick starts with onClickDparArvl, which records the leg
 * and the side, and the page's JSON answer then arrives through updateSearchInfo. Legs are added
 * with addJourneyView and removed with removeJourney followed by clearJourney. getValidationTxt
 * reports the first blocking problem, and getSearchUrl builds the result address from the same
 * state. The static methods read and write the recent-search list through FlightJourneyManager
 * without any instance state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.environs.SsgApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.minolio.base.data.entity.trip.FlightSearchInfo;
import com.minolio.base.data.entity.trip.JourneyInfo;
import com.minolio.base.data.entity.trip.NationInfo;
import com.minolio.base.data.entity.trip.TripSearchCondition;
import com.minolio.base.presentation.malltemplate.trip.view.TripReservationJourneyView;
import com.minolio.feature.flight.data.entity.FlightJourneyInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Search state of the flight search form over {@link FlightSearchInfo}: trip type, up to four
 * legs, passengers and seat. Recent searches share the store of the flight search view
 * ({@link FlightJourneyManager}); legs are mapped to and from its {@link FlightJourneyInfo}.
 */
public class FlightRecentlyStore {

    private final Context context;
    /**
     * The single source of every value this class reads or writes. The legs, counts and selections
     * all live here.
     */
    private final FlightSearchInfo searchInfo = new FlightSearchInfo();
    /** Set when leg 1's cities were swapped, so the second leg's view takes the new cities. */
    private boolean changeCity = false;

    public FlightRecentlyStore(Context context) {
        this.context = context;
    }

    /**
     * Uses the application context, so it can run without an instance of this class.
     */
    public static ArrayList<String> loadFlightRecentlySearchList() {
        return new FlightJourneyManager(SsgApplication.getContext()).loadFlightRecentlySearchList();
    }

    /**
     * Turns null text fields into "" before saving, while the counts, cabin name and URL are
     * copied as they are.
     */
    public static void saveFlightRecentlySearch(JourneyInfo journeyInfo) {
        FlightJourneyInfo info = new FlightJourneyInfo();
        info.setSelectedType(journeyInfo.getSelectedType());
        info.setDepNation(orEmpty(journeyInfo.getDparNation()));
        info.setDepId(orEmpty(journeyInfo.getDparCode()));
        info.setDepNm(orEmpty(journeyInfo.getDparCity()));
        info.setArvlNation(orEmpty(journeyInfo.getArvlNation()));
        info.setArvlId(orEmpty(journeyInfo.getArvlCode()));
        info.setArvlNm(orEmpty(journeyInfo.getArvlCity()));
        info.setDepDate(orEmpty(journeyInfo.getDepDate()));
        info.setDepDateDisp(orEmpty(journeyInfo.getDepDt()));
        info.setArrDate(orEmpty(journeyInfo.getArrDate()));
        info.setArrDateDisp(orEmpty(journeyInfo.getArrDt()));
        info.setAdtcount(journeyInfo.getAdtcount());
        info.setChdcount(journeyInfo.getChdcount());
        info.setInfcount(journeyInfo.getInfcount());
        info.setCabinclassName(journeyInfo.getCabinclassName());
        info.setSearchUrl(journeyInfo.getSearchUrl());
        new FlightJourneyManager(SsgApplication.getContext()).saveFlightRecentlySearch(info);
    }

    /**
     * Keeps the input order. The field mapping is the reverse of saveFlightRecentlySearch, so a
     * saved JourneyInfo reads back with the same values, apart from nulls that became "".
     */
    public static ArrayList<JourneyInfo> ConvertFlightRecentlyObject(List<String> arrData) {
        ArrayList<JourneyInfo> list = new ArrayList<>();
        for (String json : arrData) {
            FlightJourneyInfo info = new Gson().fromJson(json, FlightJourneyInfo.class);
            JourneyInfo journeyInfo = new JourneyInfo();
            journeyInfo.setSelectedType(info.getSelectedType());
            journeyInfo.setDparNation(info.getDepNation());
            journeyInfo.setDparCode(info.getDepId());
            journeyInfo.setDparCity(info.getDepNm());
            journeyInfo.setArvlNation(info.getArvlNation());
            journeyInfo.setArvlCode(info.getArvlId());
            journeyInfo.setArvlCity(info.getArvlNm());
            journeyInfo.setDepDate(info.getDepDate());
            journeyInfo.setDepDt(info.getDepDateDisp());
            journeyInfo.setArrDate(info.getArrDate());
            journeyInfo.setArrDt(info.getArrDateDisp());
            journeyInfo.setAdtcount(info.getAdtcount());
            journeyInfo.setChdcount(info.getChdcount());
            journeyInfo.setInfcount(info.getInfcount());
            journeyInfo.setCabinclassName(info.getCabinclassName());
            journeyInfo.setSearchUrl(info.getSearchUrl());
            list.add(journeyInfo);
        }
        return list;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Starts over with one empty leg. */
    public void init() {
        // Also clears changeCity, so a swap flag from the previous search does not reach the new
        // one.
        searchInfo.initData();
        changeCity = false;
    }

    public String getSelectedType() {
        return searchInfo.getSelectedType();
    }

    public void setSelectedType(String selectedType) {
        searchInfo.setSelectedType(selectedType);
    }

    public boolean compareSelectedType(String type) {
        // TextUtils.equals treats two nulls as equal, so a null type matches while no type is
        // selected.
        return TextUtils.equals(type, searchInfo.getSelectedType());
    }

    public boolean isThangType() {
        return searchInfo.isThangType();
    }

    public void setThangType(boolean thangType) {
        searchInfo.setThangType(thangType);
    }

    public boolean isChangeCity() {
        return changeCity;
    }

    public void setChangeCity(boolean changeCity) {
        this.changeCity = changeCity;
    }

    /** Leg 1 to 4; null for any other index. */
    public JourneyInfo getJourneyInfo(int index) {
        // Legs are numbered from 1, matching the journey indexes used by the views and by
        // validation.
        switch (index) {
            case 1:
                return searchInfo.getJourneyInfo01();
            case 2:
                return searchInfo.getJourneyInfo02();
            case 3:
                return searchInfo.getJourneyInfo03();
            case 4:
                return searchInfo.getJourneyInfo04();
            default:
                return null;
        }
    }

    public int getAddJourneyCount() {
        return searchInfo.getAddJourneyCount();
    }

    /** The balloon text of the next leg ("journey N"); counts that leg in. */
    public String getJourneyTxtBalloon() {
        // Reading getPlusAddJourneyCount increments the count, so call this once for each new leg;
        // addJourneyView already makes that call.
        return context.getString(StringResourceIds.journey) + searchInfo.getPlusAddJourneyCount();
    }

    /** A view for the next leg, with its delete button; counts that leg in. */
    public TripReservationJourneyView addJourneyView() {
        // Calls getJourneyTxtBalloon exactly once, which counts the new leg in.
        return new TripReservationJourneyView(context)
                .setJourneyText(getJourneyTxtBalloon())
                .setImgPlaneOneWay()
                .setViewCloseBtn(true);
    }

    public void decreaseJourneyCount() {
        // Only the effect on the count is wanted, so the returned value is ignored. Call this once
        // to undo each addJourneyView.
        searchInfo.getMinusAddJourneyCount();
    }

    /** With four legs, removing the third moves the fourth into its place. */
    public void removeJourney(int index) {
        // For example, with legs 1 to 4 and leg 3 removed, leg 4's data is deep-copied into leg 3.
        // Any other case moves nothing. The copy keeps leg 3 intact when clearJourney then empties
        // leg 4, so call this before clearJourney, never after.
        if (getAddJourneyCount() == 4 && index == 3) {
            JourneyInfo info = new JourneyInfo();
            info.deepCopy(searchInfo.getJourneyInfo04());
            searchInfo.setJourneyInfo03(info);
        }
    }

    /** Empties the removed leg; with four legs and the third removed, the fourth (moved up). */
    public void clearJourney(int index) {
        // With four legs and index 3, leg 4 is cleared because its data has just moved to leg 3.
        // With three legs and index 3, leg 3 is cleared. An index outside 1 to 4 gives null and
        // clears nothing.
        JourneyInfo info = getJourneyInfo(getAddJourneyCount() == 4 && index == 3 ? 4 : index);
        if (info != null) {
            info.clear();
        }
    }

    /**
     * Swaps departure and arrival of the view's leg, for round and one-way trips with both cities
     * set. After leg 1, leg 2 departs from leg 1's new arrival.
     */
    public void changeCity(TripReservationJourneyView journeyView) {
        int index = journeyView.getJourneyIndex();
        JourneyInfo info = getJourneyInfo(index);
        // There is nothing to swap until both the departure and the arrival code are set.
        if (info == null || TextUtils.isEmpty(info.getDparCode()) || TextUtils.isEmpty(info.getArvlCode())) {
            return;
        }
        // Multi-leg trips are left unchanged.
        if (!"RT".equals(getSelectedType()) && !"OW".equals(getSelectedType())) {
            return;
        }
        info.changeValue();
        // Refreshes the view from the swapped data, so the screen and the state stay in step.
        journeyView.setCityNCode(info);
        if (index == 1) {
            changeCity = true;
            // Leg 2's departure becomes leg 1's arrival after the swap, so a trip from A to B,
            // swapped to B to A, makes leg 2 depart from A. Leg 2's arrival is left unchanged.
            JourneyInfo second = searchInfo.getJourneyInfo02();
            second.setDparNation(info.getArvlNation());
            second.setDparCode(info.getArvlCode());
            second.setDparCity(info.getArvlCity());
        }
    }

    /** The leg (1 to 4) and side the next city or calendar answer is for. */
    public void onClickDparArvl(int index, boolean isDeparture) {
        // updateSearchInfo reads this position and this flag when the page's answer arrives, so
        // they must be set before the page opens.
        searchInfo.setSelectedJourneyPos(index);
        searchInfo.setDaFlag(isDeparture);
    }

    /** Takes the search page's answer (JSON) of the CITY, CALENDAR or PAXSEAT page. */
    public void updateSearchInfo(String json, String requestType) {
        NationInfo nation;
        // Malformed or empty JSON leaves the state unchanged, instead of failing.
        try {
            nation = new Gson().fromJson(json, NationInfo.class);
        } catch (Exception e) {
            nation = null;
        }
        if (nation == null) {
            return;
        }
        if ("CITY".equals(requestType)) {
            // Uses the side recorded by onClickDparArvl.
            if (searchInfo.getDaFlag()) {
                searchInfo.setSelectedDparNation(nation.getNation());
                searchInfo.setSelectedDparCode(nation.getCtyCode());
                searchInfo.setSelectedDparCity(nation.getCtyCodeNm());
            } else {
                searchInfo.setSelectedArvlNation(nation.getNation());
                searchInfo.setSelectedArvlCode(nation.getCtyCode());
                searchInfo.setSelectedArvlCity(nation.getCtyCodeNm());
                // Only an arrival pick goes on to the per-type update: setMtSelected for multi-leg
                // trips, setRTSelected for the others.
                if ("MT".equals(getSelectedType())) {
                    searchInfo.setMtSelected(nation);
                } else {
                    searchInfo.setRTSelected(nation);
                }
            }
        } else if ("CALENDAR".equals(requestType)) {
            // A departure date is taken only when both the raw date and the display date are
            // present. A return date needs only a non-empty raw date.
            if (nation.getDepDate() != null && nation.getDepDt() != null) {
                searchInfo.setSelectedDparCalendar(nation.getDepDate(), nation.getDepDt());
            }
            if (!TextUtils.isEmpty(nation.getArrDate())) {
                searchInfo.setSelectedArvlCalendar(nation.getArrDate(), nation.getArrDt());
            }
        } else if ("PAXSEAT".equals(requestType)) {
            // Overwrites all five values, including with nulls if the answer lacks them.
            searchInfo.setAdtcount(nation.getAdultCount());
            searchInfo.setChdcount(nation.getChildCount());
            searchInfo.setInfcount(nation.getInfantCount());
            searchInfo.setCabinclass(nation.getCabinClass());
            searchInfo.setCabinclassName(nation.getCabinClassNm());
        }
    }

    /** Leg 1 from the server's search condition. */
    public JourneyInfo convertToJourney(TripSearchCondition condition) {
        // Replaces leg 1 with a new object and returns it, so the caller can show the same leg it
        // stored.
        JourneyInfo info = new JourneyInfo(condition);
        searchInfo.setJourneyInfo01(info);
        return info;
    }

    public void setSeatInfoNSearchUrl(TripSearchCondition condition) {
        searchInfo.setSeatInfoNSearchUrl(condition);
    }

    /** True while stopovers are allowed (not direct flights only). */
    public boolean getViaYn() {
        // Only "Y" counts, so "N" or null means direct flights only.
        return "Y".equals(searchInfo.getViaYn());
    }

    public void setViaYn(boolean viaYn) {
        searchInfo.setViaYn(viaYn ? "Y" : "N");
    }

    public String getAdtCount() {
        return searchInfo.getAdtcount();
    }

    public String getChdCount() {
        return searchInfo.getChdcount();
    }

    public String getInfCount() {
        return searchInfo.getInfcount();
    }

    public String getCabinClassName() {
        return searchInfo.getCabinclassName();
    }

    /** The passenger count text of the seat row. */
    public String getSeatInfoCabinclassString() {
        // Adds the three counts and skips empty or non-numeric values; for example, "2", "1" and
        // null give 3.
        int count = 0;
        for (String value : new String[]{getAdtCount(), getChdCount(), getInfCount()}) {
            try {
                if (!TextUtils.isEmpty(value)) count += Integer.parseInt(value);
            } catch (NumberFormatException e) {
            }
        }
        return context.getString(StringResourceIds.trip_seat_count, count);
    }

    /** The first failing check's message, or "" when the search can run. */
    public String getValidationTxt() {
        // A multi-leg trip checks legs 1 to N in order and returns the first failure with that
        // leg's number. Other trip types check only leg 1, and they do not check its date.
        if ("MT".equals(getSelectedType())) {
            for (int idx = 1; idx <= getAddJourneyCount(); idx++) {
                JourneyInfo info = getJourneyInfo(idx);
                if (info == null) continue;
                if (TextUtils.isEmpty(info.getDparCode())) {
                    return context.getString(StringResourceIds.trip_validation_search_url, idx, context.getString(StringResourceIds.trip_validation_desc_departure));
                }
                if (TextUtils.isEmpty(info.getArvlCode())) {
                    return context.getString(StringResourceIds.trip_validation_search_url, idx, context.getString(StringResourceIds.trip_validation_desc_arrival));
                }
                // Both codes are non-empty by this point, so equals cannot be called on null.
                if (info.getDparCode().equals(info.getArvlCode())) {
                    return context.getString(StringResourceIds.trip_validation_same_selected1, idx);
                }
                if (isSeoulPair(info)) {
                    return context.getString(StringResourceIds.trip_validation_wrong_line1, idx);
                }
                if (TextUtils.isEmpty(info.getDepDate())) {
                    return context.getString(StringResourceIds.trip_validation_search_url, idx, context.getString(StringResourceIds.trip_validation_desc_depdt));
                }
            }
        } else {
            JourneyInfo info = searchInfo.getJourneyInfo01();
            // The checks run in order (departure, arrival, the same city twice, a Seoul pair), so
            // the first failure wins.
            if (TextUtils.isEmpty(info.getDparCode())) return context.getString(StringResourceIds.trip_validation_desc_departure_selected);
            if (TextUtils.isEmpty(info.getArvlCode())) return context.getString(StringResourceIds.trip_validation_desc_arrival_selected);
            if (info.getDparCode().equals(info.getArvlCode())) return context.getString(StringResourceIds.trip_validation_same_selected);
            if (isSeoulPair(info)) return context.getString(StringResourceIds.trip_validation_wrong_line);
        }
        return "";
    }

    /** Two of the Seoul airports (SEL, GMP, ICN): no flight between them. */
    private static boolean isSeoulPair(JourneyInfo info) {
        // For example, ICN to GMP is blocked, while GMP to a city outside Seoul passes.
        List<String> seoul = java.util.Arrays.asList("SEL", "GMP", "ICN");
        return seoul.contains(info.getDparCode()) && seoul.contains(info.getArvlCode());
    }

    /**
     * The result page (international or domestic search URL) with the trip type, the legs (RT and
     * OW: leg 1, RT with its return date), passengers, seat and stopovers.
     */
    public String getSearchUrl() {
        // The trip's domestic or international flag picks the base address, and a null address
        // starts the URL empty.
        StringBuilder url = new StringBuilder(orEmpty(searchInfo.isTripIntType() ? searchInfo.getSearchIntUrl() : searchInfo.getSearchDomUrl()));
        url.append("?tripDiv=").append(getSelectedType());
        // A multi-leg trip sends every added leg; round and one-way trips send only leg 1.
        int legs = "MT".equals(getSelectedType()) ? getAddJourneyCount() : 1;
        for (int idx = 0; idx < legs; idx++) {
            JourneyInfo info = getJourneyInfo(idx + 1);
            if (info == null) continue;
            // Parameters are numbered from 0, so leg 1 gives depId0. Only the city names are
            // URL-encoded; the codes and dates are appended as they are.
            url.append("&depId").append(idx).append('=').append(orEmpty(info.getDparCode()))
                    .append("&arrId").append(idx).append('=').append(orEmpty(info.getArvlCode()))
                    .append("&depNm").append(idx).append('=').append(Uri.encode(orEmpty(info.getDparCity())))
                    .append("&arrNm").append(idx).append('=').append(Uri.encode(orEmpty(info.getArvlCity())))
                    .append("&depDate").append(idx).append('=').append(orEmpty(info.getDepDate()));
            if ("RT".equals(getSelectedType())) {
                // A round trip sends leg 1's return date as the next index, depDate1, after
                // depDate0.
                url.append("&depDate").append(idx + 1).append('=').append(orEmpty(info.getArrDate()));
            }
        }
        // The passenger, seat and stopover parameters come once, after all the legs.
        url.append("&adtCnt=").append(orEmpty(getAdtCount()))
                .append("&chdCnt=").append(orEmpty(getChdCount()))
                .append("&infCnt=").append(orEmpty(getInfCount()))
                .append("&seatClass=").append(orEmpty(searchInfo.getCabinclass()))
                .append("&viaYn=").append(searchInfo.getViaYn());
        return url.toString();
    }

    public String getCityJsFunc() {
        JsonObject data = new JsonObject();
        data.addProperty("tripDiv", getSelectedType());
        data.addProperty("cityGbn", searchInfo.getCityGbn());
        // getMultiGbn(true) here and getMultiGbn(false) in getCalendarJsFunc tell the page which
        // leg the request is for.
        data.addProperty("itinNo", searchInfo.getMultiGbn(true));
        return jsFunc("fnCity", data);
    }

    public String getCalendarJsFunc() {
        JsonObject data = new JsonObject();
        data.addProperty("tripDiv", getSelectedType());
        data.addProperty("domintgubun", searchInfo.getDomintgubun());
        if ("MT".equals(getSelectedType())) {
            // For a multi-leg trip, getMTDepDate writes the leg dates straight into data.
            searchInfo.getMTDepDate(data);
        } else {
            data.addProperty("depDate", searchInfo.getDepDate());
            data.addProperty("arrDate", searchInfo.getArrDate());
        }
        data.addProperty("itinCnt", searchInfo.getMultiGbn(false));
        return jsFunc("fnCalendar", data);
    }

    public String getPaxSeatJsFunc() {
        JsonObject data = new JsonObject();
        data.addProperty("adtCnt", getAdtCount());
        data.addProperty("chdCnt", getChdCount());
        data.addProperty("infCnt", getInfCount());
        data.addProperty("seatClass", searchInfo.getCabinclass());
        return jsFunc("fnPaxSeat", data);
    }

    private String jsFunc(String name, JsonObject data) {
        // The JSON is encoded to UTF-8 and then to Base64 with NO_WRAP, so the payload has no line
        // breaks and can sit inside the formatted script string as a single token.
        String encoded = Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return context.getString(StringResourceIds.trip_js_func_search, name, encoded);
    }
}
