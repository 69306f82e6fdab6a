/*
 * Wraps a list of TripCommonDataList entries whose payload is TripPopularItem, and declares
 * DataType, a set of string constants.
 */
package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripPopular {

    private ArrayList<TripCommonDataList<TripPopularItem>> dataList;

    public ArrayList<TripCommonDataList<TripPopularItem>> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripCommonDataList<TripPopularItem>> dataList) {
        this.dataList = dataList;
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, but its constants are
     * compile-time Strings usable in switch case labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {

        String POPULARITY_DATA = "popularData";
        String POPULARITY_TAB = "popularData_Tab";
        String POPULARITY_CATEGORY = "popularData_Category";
        String POPULARITY_SEX_FILTER = "popularData_Sex";
        String POPULARITY_AGE_FILTER = "popularData_Age";
    }

}
