package com.minolio.feature.search_old.data.entity;

/**
 * The member's saved size from the getmysize response. {@code sizeData} holds the size ids the
 * size filter chips are matched against; it is null or empty when no size is saved.
 */
public class MySize {
    private String sizeData;

    public String getSizeData() {
        return sizeData;
    }
}
