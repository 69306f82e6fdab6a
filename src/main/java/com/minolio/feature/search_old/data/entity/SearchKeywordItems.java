package com.minolio.feature.search_old.data.entity;

/**
 * A search word of the legacy search screens: a recent word read from the local store, or a
 * frequent word from the server. Recent words also carry the key (site number, mall origin or
 * search module id) they are stored under, so they can be removed again; server words have none.
 */
public class SearchKeywordItems {

    public String key;

    public String srchwdDtlc;

    public SearchKeywordItems() {
    }

    public SearchKeywordItems(String key, String srchwdDtlc) {
        this.key = key;
        this.srchwdDtlc = srchwdDtlc;
    }

    public String getKey() {
        return key;
    }

    public String getSrchwdDtlc() {
        return srchwdDtlc;
    }
}
