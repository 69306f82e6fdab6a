package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripMain {
    public ArrayList<TripMainList> dataList;

    public ArrayList<TripMainList> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripMainList> dataList) {
        this.dataList = dataList;
    }

    /**
     * Source-only constants, inlined at compile time, so nothing remains at runtime. Several
     * values match TripHotelMain.DataType, so the value alone does not say which screen it is for.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {

        String TOPLINE_BANNER = "topLineBanner";            // 메인 배너
        String MAP_BTN = "mapBtn";                          // 지도에서 보기 버튼 배너
        String SUPPORT = "support";                         // 지원금 배너
        String NOTICE_BTN = "noticeBtn";                    // 알려드립니다 버튼 배너
        String QUESTION_BTN = "questionBtn";                // 이럴땐 어떻게하죠? 버튼 배너
        String THEME = "theme";                             // 테마 타이틀 배너
        String THEME_MORE = "theme_more";                   // 테마 더보기 버튼 배너
        String PLANSHOP = "planShop";                       // 기획전 타이틀 배너
        String PLANSHOP_MORE = "planshop_more";             // 기획전 더보기 버튼 배너
        String AREA_LOWPRICE = "areaLowPrice";              // 지역에 따른 특가 정보
        String FLIGHT_TOP_INFO = "flightTopInfo";           // 최상단 날짜, 인원 정보
        String FLIGHT_SEARCH_BTN_BANNER = "flightSearchBtnBanner";          // 지역정보 및 버튼 배너
        String GUIDE_BANNER = "guideBanner";                // 안내 배너
        /**
         * The value is spelled ttangAreaFlight. Match on the value, not on the constant name.
         */
        String THANG_AREA_FLIGHT = "ttangAreaFlight";       // 땡처리 지역
        String TRIP_ITEM = "tripItem";                      // 트립샵 상품
    }
}
