/*
 * Maps each trip unit type to the class its data is parsed as, keyed by the constant's name
 * through unitType. Several types share one class, so a parsed object's class alone does not
 * always tell which type its unit was.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitBaseDiData
import com.minolio.feature.nontemplate.trip.category.data.entity.banner.CategoryAdBanrDiData
import com.minolio.feature.nontemplate.trip.category.data.entity.banner.CategoryMainBanrDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome.TripCityHomeDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.item.TripItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.linebanner.TripSearchBoxLineBanrDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.myinfobtn.FlightMyInfoBtnDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.planshop.TripPlanShopDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.support.FlightTorcoDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.support.TripCustomBannerBtnDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopInfoDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopSearchDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelLineBannerDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPlanshopDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPopularHotelDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPopularTripDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelRewdDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchBannerDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSpecialPriceDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelTopDiData
import com.minolio.feature.nontemplate.trip.popular.data.entity.TripPopularMainDiData

/**
 * Units of the trip screens (flight, hotel, package/activity category, popular). The trip
 * requests parse each unit of a response as [diClass], chosen by the unit's "dataType" value,
 * which is [unitType] (the constant's name). The recently-searched unit has no data of its own
 * and stays a plain [TripUnitBaseDiData].
 */
enum class FlightUnitType(val diClass: Class<out TripUnitBaseDiData>) {
    /**
     * Each constant's name is the exact string a unit's dataType must equal, so renaming a
     * constant changes which units it matches. For example, a dataType of "HOTEL_TOP" selects
     * HotelTopDiData.
     */
    FLIGHT_TOP_INFO(FlightTopInfoDiData::class.java),
    FLIGHT_TOP_SEARCH(FlightTopSearchDiData::class.java),
    FLIGHT_MYINFO_BTN(FlightMyInfoBtnDiData::class.java),
    RECENTLY_SEARCH(TripUnitBaseDiData::class.java),
    SEARCH_BOX_LINE_BANNER(TripSearchBoxLineBanrDiData::class.java),
    TAB_ITEM(TripTabItemDiData::class.java),
    SPECIAL_PLANSHOP(TripSpecialPlanShopDiData::class.java),
    /**
     * ITEM, ITEM_1 and ITEM_2 all parse as TripItemDiData and differ only in their names. Code
     * that must tell these rows apart has to compare the constant or unitType, not diClass.
     */
    ITEM(TripItemDiData::class.java),
    ITEM_1(TripItemDiData::class.java),
    ITEM_2(TripItemDiData::class.java),
    PLANSHOP(TripPlanShopDiData::class.java),
    CITY_HOME(TripCityHomeDiData::class.java),
    /**
     * NOTICE_BTN and QUESTION_BTN likewise share TripCustomBannerBtnDiData.
     */
    NOTICE_BTN(TripCustomBannerBtnDiData::class.java),
    QUESTION_BTN(TripCustomBannerBtnDiData::class.java),
    FLIGHT_TORCO(FlightTorcoDiData::class.java),
    /**
     * From here on the classes come from the category, popular and hotel entity packages rather
     * than the flight one. Each still extends TripUnitBaseDiData, as the constructor's parameter
     * type requires.
     */
    MAIN_BANNER(CategoryMainBanrDiData::class.java),
    AD_BANNER(CategoryAdBanrDiData::class.java),
    POPULAR_DATA(TripPopularMainDiData::class.java),
    /**
     * Each hotel type maps to a class no other constant uses, so for these types diClass does
     * identify the type.
     */
    POPULAR_HOTEL(HotelPopularHotelDiData::class.java),
    SPECIAL_PRICE_HOTEL(HotelSpecialPriceDiData::class.java),
    HOTEL_PLANSHOP(HotelPlanshopDiData::class.java),
    HOTEL_TOP(HotelTopDiData::class.java),
    HOTEL_SEARCH_BANNER(HotelSearchBannerDiData::class.java),
    HOTEL_LINE_BANNER(HotelLineBannerDiData::class.java),
    HOTEL_REWD(HotelRewdDiData::class.java),
    HOTEL_POPULAR_TRIP(HotelPopularTripDiData::class.java);

    /** The "dataType" value of the unit. */
    val unitType: String
        get() = name
}
