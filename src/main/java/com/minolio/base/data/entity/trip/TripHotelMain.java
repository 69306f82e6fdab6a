package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripHotelMain {
    public ArrayList<TripMainList> dataList;

    public ArrayList<TripMainList> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripMainList> dataList) {
        this.dataList = dataList;
    }

    /**
     * Several values here equal values in TripMain.DataType, such as topLineBanner, planShop,
     * theme and noticeBtn. A value alone therefore does not say which screen it belongs to.
     * Matching is case-sensitive: planShop and planshop_more differ in case.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {

        String SPECIAL_PRICE_HOTEL = "specialPriceHotel";       // 호텔 아이템 리스트
        String TOP_LINE_BANNER = "topLineBanner";               // 메인 배너
        String PLAN_SHOP = "planShop";                          // 기획전 타이틀
        String PLANSHOP_MORE = "planshop_more";                 // 기획전 더보기
        String SPECIAL_CATEGORY = "special_category";           // 특가 타이틀
        String NOTICE_BTN = "noticeBtn";                        // 알려드립니다 링크 버튼
        String REWD_INFO = "rewdInfo";                          // 혜택리스트
        String QUESTION_BTN = "questionBtn";                    // 이럴땐 어떻게 하죠? 링크 버튼
        String THEME = "theme";                                 // 테마 타이틀
        String THEME_MORE = "theme_more";                       // 테마 더보기
        String POPULAR_CATEGORY = "popular_category";           // 인기숙소 타이틀
        String POPULAR_HOTEL = "popularHotel";                  // 인기숙소 아이템 리스트
        String POPULAR_TRIP = "popularTrip";                    // 인기 트립샵 타이틀
        String HOTEL_TOP_INFO = "hotelTopInfo";                 // 최상단 날짜, 인원 정보
        String HOTEL_SEARCH_BTN_BANNER = "hotelSearchBtnList";  // 지역정보 및 버튼 배너
    }
}
