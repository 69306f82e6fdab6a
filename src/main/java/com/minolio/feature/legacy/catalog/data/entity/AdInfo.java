/*
 * Holds the advertising identifiers of a catalog entry, which CatalogListItem's advertising
 * getters prefer over the BannerList values whenever this object is present; it has no setters, so
 * its fields are filled only reflectively, as by JSON parsing.
 */
package com.minolio.feature.legacy.catalog.data.entity;

public class AdInfo {
    private String adidx;
    private String advertAcctId;
    private String advertBidId;
    private String advertBilngTypeCd;
    private String advertkindcd;

    public String getAdidx() {
        return adidx;
    }

    public String getAdvertAcctId() {
        return advertAcctId;
    }

    public String getAdvertBidId() {
        return advertBidId;
    }

    public String getAdvertBilngTypeCd() {
        return advertBilngTypeCd;
    }

    public String getAdvertkindcd() {
        return advertkindcd;
    }

}
