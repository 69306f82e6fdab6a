/*
 * Wraps a list of tagged entries, each pairing a dataType string with a TripCategoryItem payload.
 * The nested DataType annotation defines the dataType string constants.
 */
package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripCategory {

    private ArrayList<TripCommonDataList<TripCategoryItem>> dataList;

    public ArrayList<TripCommonDataList<TripCategoryItem>> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripCommonDataList<TripCategoryItem>> dataList) {
        this.dataList = dataList;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {

        String BOTTOM_BANNER = "bottomBanner";      // 하단 배너
        String MAIN_BANNER = "mainBanner";          // 상단 배너
        String AREA_CORNR = "areaCornr";            // 탭 영역
        String AREA_CORNR_SORT = "areaCornr_Sort";       // 갯수/정렬 영역
        String AREA_CORNR_ITEM = "areaCornr_Item";       // 테마 아이템
        String AREA_CORNR_ITEM_MORE = "areaCornr_More";       // 테마 아이템 더보기
    }
}
