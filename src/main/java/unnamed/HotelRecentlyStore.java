/*
 * Keeps two search sets, one international and one domestic, and depType picks the set that the
 * field getters and updateSearchInfo act on. setConditionData seeds both sets and the page URLs
 * from a saved condition. updateSearchInfo then merges the JSON answers of the city, calendar and
 * person pages, one group of fields at a time. The getters feed getValidationTxt, getSearchUrl and
 * the three JS function strings, which send the current values back to the page as Base64 JSON.
 * For a near search, checkLocationPermissions and onCurrentLocation fill the coordinates that
 * getSearchUrl appends.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Base64;

import com.environs.SsgApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.minolio.base.data.entity.trip.HotelSearchInfo;
import com.minolio.base.data.entity.trip.TripSearchCondition;
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.FilterDetailTabs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Search state of the hotel search form: an international ("I") and a domestic set, the one
 * depType selects being read and written. Recent searches share the store of the hotel search
 * view ({@link FilterDetailTabs}), whose entries have the same JSON keys.
 */
public class HotelRecentlyStore {

    /**
     * This target type marks a search around the current location. It lets validation skip the
     * city check and lets getSearchUrl add the coordinates.
     */
    private static final String NEAR_SEARCH = "0";

    private final Context context;
    private final HotelSearchInfo iHotelSearchInfo = new HotelSearchInfo();
    private final HotelSearchInfo dHotelSearchInfo = new HotelSearchInfo();
    /**
     * True selects the international set and false the domestic one.
     */
    private boolean depType = true;
    /**
     * Base for a single hotel's page (target type "4"). searchHotelUrl is the base for result
     * lists. Both are set only by setConditionData and are read as "" when null.
     */
    private String hotelUrl;
    private String searchHotelUrl;
    /** -1 until a location is known; the near search sends it only then. */
    private double latitude = -1;
    private double longitude = -1;

    public HotelRecentlyStore(Context context) {
        this.context = context;
    }

    public static ArrayList<String> loadHotelRecentlySearchList() {
        return FilterDetailTabs.Companion.loadHotelRecentlySearchList();
    }

    /**
     * Parses the stored JSON entries in order, with a new Gson per entry. A malformed entry throws
     * out of the loop, so no list is returned.
     */
    public static ArrayList<HotelSearchInfo> ConvertHotelRecentlyObject(List<String> arrData) {
        ArrayList<HotelSearchInfo> list = new ArrayList<>();
        for (String json : arrData) {
            list.add(new Gson().fromJson(json, HotelSearchInfo.class));
        }
        return list;
    }

    public static void saveHotelRecentlySearch(HotelSearchInfo info) {
        Gson gson = new Gson();
        // Converts by writing the info as JSON and reading it back as the search view's own entity
        // type. Fields carry over by matching JSON key, and keys that type lacks are dropped.
        FilterDetailTabs.Companion.saveHotelRecentlySearch(gson.fromJson(gson.toJson(info),
                com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo.class));
    }

    /**
     * Every field getter and updateSearchInfo go through this method, so changing depType switches
     * all of them at once.
     */
    private HotelSearchInfo current() {
        return depType ? iHotelSearchInfo : dHotelSearchInfo;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public boolean isDepType() {
        return depType;
    }

    public void setDepType(boolean depType) {
        this.depType = depType;
    }

    /** "I" for the international set, "D" for the domestic one. */
    public String getDepType() {
        return depType ? "I" : "D";
    }

    public TripSearchCondition getiHotelSearchInfo() {
        return iHotelSearchInfo;
    }

    public TripSearchCondition getdHotelSearchInfo() {
        return dHotelSearchInfo;
    }

    /**
     * Starts from empty sets. The set of the condition's depType takes the condition, the other
     * keeps its adult and room counts.
     */
    public void setConditionData(TripSearchCondition condition) {
        // Clearing first stops fields that the condition lacks from surviving from the previous
        // search.
        onHotelSearchInfoClear();
        // The match is exact. Any other value, including "i", null or "", selects the domestic
        // set.
        if ("I".equals(condition.getDepType())) {
            depType = true;
            iHotelSearchInfo.setConditionData(condition);
            dHotelSearchInfo.setAdultQuantity(condition.getAdultQuantity());
            dHotelSearchInfo.setRoomCnt(condition.getRoomCnt());
        } else {
            depType = false;
            dHotelSearchInfo.setConditionData(condition);
            // An empty or null depType still selects the domestic set, but copies no counts to the
            // international one.
            if (!TextUtils.isEmpty(condition.getDepType())) {
                iHotelSearchInfo.setAdultQuantity(condition.getAdultQuantity());
                iHotelSearchInfo.setRoomCnt(condition.getRoomCnt());
            }
        }
        // Both URLs are replaced, even by null.
        hotelUrl = condition.getHotelUrl();
        searchHotelUrl = condition.getSearchHotelUrl();
    }

    public void onHotelSearchInfoClear() {
        iHotelSearchInfo.onClear();
        dHotelSearchInfo.onClear();
    }

    /** Takes the page's answer (JSON) of the CITY, CALENDAR or PERSON page into the current set. */
    public void updateSearchInfo(String json, String searchCode) {
        HotelSearchInfo ret;
        try {
            // An answer that fails to parse, or a null one, falls back to an empty info. The
            // chosen page's field group is then overwritten with that empty info's values instead
            // of being kept.
            ret = new Gson().fromJson(json, HotelSearchInfo.class);
        } catch (Exception e) {
            ret = null;
        }
        if (ret == null) ret = new HotelSearchInfo();
        HotelSearchInfo info = current();
        // A searchCode other than the three changes nothing.
        if ("CALENDAR".equals(searchCode)) {
            info.setCheckInDate(ret.getCheckInDate());
            info.setCheckInDateStr(ret.getCheckInDateStr());
            info.setCheckOutDate(ret.getCheckOutDate());
            info.setCheckOutDateStr(ret.getCheckOutDateStr());
            info.setDateDiffStr(ret.getDateDiffStr());
        } else if ("CITY".equals(searchCode)) {
            info.setCityId(ret.getCityId());
            info.setTargetNm(ret.getTargetNm());
            info.setTargetType(ret.getTargetType());
            info.setTargetId(ret.getTargetId());
            info.setLrnkCityId(ret.getLrnkCityId());
        } else if ("PERSON".equals(searchCode)) {
            info.setAdultQuantity(ret.getAdultQuantity());
            info.setChildQuantity(ret.getChildQuantity());
            info.setChildAge(ret.getChildAge());
        }
    }

    /** True when the answer is a search around the current location. */
    public boolean isNearSearch(String json) {
        try {
            // A null answer makes fromJson return null, and the call on it throws. A malformed
            // answer throws as well. Both cases end in false.
            return NEAR_SEARCH.equals(new Gson().fromJson(json, HotelSearchInfo.class).getTargetType());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the location permissions had to be asked for; once granted, the location is read
     * and setUi runs. False when they are held already.
     */
    public boolean checkLocationPermissions(Runnable setUi) {
        // When the check passes, nothing is requested and the location is not read here; the
        // caller carries on with its own flow.
        if (PermissionHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }
        PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
            @Override
            public void onSsgSelfPermissionsGranted(int requestCode, List<String> perms) {
                // The check runs again in the callback, so the location is read and setUi runs
                // only if it passes after the grant.
                if (PermissionHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    onCurrentLocation();
                    setUi.run();
                }
            }
        }, SsgApplication.sActivityContext, 1020, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return true;
    }

    /** Takes the last known location (network first, then GPS); nothing without the permissions. */
    public void onCurrentLocation() {
        // Either permission is enough here. checkLocationPermissions, by contrast, checks both
        // together.
        if (!PermissionHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // GPS is tried only when the network provider is disabled or has no last location. If
            // neither provider has one, the coordinates keep their earlier values.
            if (location == null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
        }
    }

    /** The first failing check's message, or "" when the search can run. */
    public String getValidationTxt() {
        // Only the first failing check's message is returned, so a missing city hides missing
        // dates. A near search needs no city.
        if (TextUtils.isEmpty(getCityId()) && !NEAR_SEARCH.equals(getTargetType())) {
            return context.getString(StringResourceIds.trip_hotel_validation_text1);
        } else if (TextUtils.isEmpty(getCheckInDate()) || TextUtils.isEmpty(getCheckOutDate())) {
            return context.getString(StringResourceIds.trip_hotel_validation_text2);
        } else if (TextUtils.isEmpty(getAdultQuantity())) {
            return context.getString(StringResourceIds.trip_hotel_validation_text3);
        }
        return "";
    }

    /**
     * Target type 4 (one hotel) opens that hotel's page, any other the search result with the
     * target, dates, guests and, for a near search, the location.
     */
    public String getSearchUrl() {
        StringBuilder sb = new StringBuilder();
        // With type "4" and id "7", the URL is hotelUrl + "7?checkInDate=…". With type "2", it is
        // searchHotelUrl + "?targetType=2&targetId=7&checkInDate=…".
        if ("4".equals(getTargetType())) {
            sb.append(orEmpty(hotelUrl)).append(getTargetId()).append("?checkInDate=").append(getCheckInDate());
        } else {
            sb.append(orEmpty(searchHotelUrl)).append("?targetType=").append(getTargetType())
                    .append("&targetId=").append(getTargetId())
                    .append("&checkInDate=").append(getCheckInDate());
        }
        // This common tail follows either base. The "?" is already placed, so every later
        // parameter joins with "&".
        sb.append("&lrnkCityId=").append(orEmpty(current().getLrnkCityId()))
                .append("&checkOutDate=").append(getCheckOutDate())
                .append("&adultQuantity=").append(getAdultQuantity())
                .append("&childQuantity=").append(getChildQuantity())
                .append("&childAge=").append(getChildAge());
        // Only result lists carry the city. Near searches also carry the coordinates, once both
        // differ from -1.
        if (!"4".equals(getTargetType())) {
            sb.append("&hcityId=").append(getCityId());
            if (NEAR_SEARCH.equals(getTargetType()) && latitude != -1 && longitude != -1) {
                sb.append("&latVal=").append(latitude).append("&lntVal=").append(longitude);
            }
        }
        return sb.toString();
    }

    /**
     * The city page gets the target, depType as "I" or "D", and the dates of the current set.
     */
    public String getCityJsFunc() {
        JsonObject data = new JsonObject();
        data.addProperty("cityId", getCityId());
        data.addProperty("targetNm", getTargetNm());
        data.addProperty("targetType", getTargetType());
        data.addProperty("targetId", getTargetId());
        data.addProperty("depType", getDepType());
        data.addProperty("checkInDate", getCheckInDate());
        data.addProperty("checkOutDate", getCheckOutDate());
        return jsFunc("fnCity", data);
    }

    public String getCalendarJsFunc() {
        JsonObject data = new JsonObject();
        data.addProperty("checkInDate", getCheckInDate());
        data.addProperty("checkOutDate", getCheckOutDate());
        return jsFunc("fnCalendar", data);
    }

    public String getPersonJsFunc() {
        JsonObject data = new JsonObject();
        data.addProperty("adultQuantity", getAdultQuantity());
        data.addProperty("childQuantity", getChildQuantity());
        data.addProperty("childAge", getChildAge());
        return jsFunc("fnPerson", data);
    }

    private String jsFunc(String name, JsonObject data) {
        // UTF-8 keeps non-ASCII names intact. NO_WRAP keeps the Base64 on one line, so it can be
        // formatted into the function string.
        String encoded = Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return context.getString(StringResourceIds.trip_js_func_search, name, encoded);
    }

    /**
     * These getters read the set chosen by depType and return "" instead of null, so the URL and
     * the JSON never contain "null".
     */
    public String getCityId() {
        return orEmpty(current().getCityId());
    }

    public String getTargetNm() {
        return orEmpty(current().getTargetNm());
    }

    public String getTargetType() {
        return orEmpty(current().getTargetType());
    }

    public String getTargetId() {
        return orEmpty(current().getTargetId());
    }

    public String getCheckInDate() {
        return orEmpty(current().getCheckInDate());
    }

    public String getCheckInDateStr() {
        return orEmpty(current().getCheckInDateStr());
    }

    public String getCheckOutDate() {
        return orEmpty(current().getCheckOutDate());
    }

    public String getCheckOutDateStr() {
        return orEmpty(current().getCheckOutDateStr());
    }

    public String getDateDiffStr() {
        return orEmpty(current().getDateDiffStr());
    }

    public String getAdultQuantity() {
        return orEmpty(current().getAdultQuantity());
    }

    public String getChildQuantity() {
        return orEmpty(current().getChildQuantity());
    }

    public String getChildAge() {
        return orEmpty(current().getChildAge());
    }
}
