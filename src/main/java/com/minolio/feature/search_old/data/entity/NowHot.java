package com.minolio.feature.search_old.data.entity;

/**
 * One recommended tag of the legacy search home; a click opens its link.
 */
public class NowHot {

    public String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
