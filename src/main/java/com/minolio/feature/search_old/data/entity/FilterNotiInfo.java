package com.minolio.feature.search_old.data.entity;

/**
 * The filter tutorial notice sent with a search result's total. {@code type} names the LNB filter
 * the tutorial points at ("size" and "style" open the LNB panel); it is null when the response
 * gives none.
 */
public class FilterNotiInfo {
    public String type;
}
