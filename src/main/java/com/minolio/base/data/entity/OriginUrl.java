package com.minolio.base.data.entity;

/**
 * The original URL a shortened or tracking link resolves to.
 */
public class OriginUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
