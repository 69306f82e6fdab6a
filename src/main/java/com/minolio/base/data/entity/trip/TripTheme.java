/*
 * Wraps a list of TripThemeList entries, each pairing a dataType string with a TripThemeItem, and
 * declares the DataType string constants.
 */
package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripTheme {

    public ArrayList<TripThemeList> dataList;

    public ArrayList<TripThemeList> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripThemeList> dataList) {
        this.dataList = dataList;
    }

    /**
     * SOURCE retention removes the annotation after compilation; the constants stay available as
     * compile-time Strings, for example in switch case labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
        // 더보기
        String MORE = "more";
        // 기간별 보기
        String PERIOD_BANNER = "periodBanner";
        // 월별 보기
        String MONTHLY_BANNER = "monthlyBanner";
        // 테마 보기
        String CUSTOM_THEME = "customTheme";
        // 메인 배너
        String MAIN_BANNER = "mainBanner";
        // 인기 리스트
        String POPU_LIST = "popuList";
        // 상단 버튼
        String TOP_BUTTON_BANNER = "topButtonBanner";
        // 특가 배너
        String SPECIAL_BANNER = "specialBanner";
    }

}
