package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * A site's other links (SiteList.etcUrlList): the customer suggestion pages, one for every
 * member and one for VVIP members.
 */
public class EtcUrlList implements Serializable {

    public Link itemSuggest;

    public Link itemSuggestVVIP;

    public Link getItemSuggest() {
        return itemSuggest;
    }

    public Link getItemSuggestVVIP() {
        return itemSuggestVVIP;
    }

    /**
     * One link of the list.
     */
    public static class Link implements Serializable {

        public String lnkdUrl;

        public String getLinkdUrl() {
            return lnkdUrl;
        }
    }
}
