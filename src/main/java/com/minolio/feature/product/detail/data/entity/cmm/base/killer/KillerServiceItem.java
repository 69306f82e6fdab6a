/*
 * Read-only holder for one menu entry: a display category code, id and name, plus a service URL.
 * All are strings with getters and no setters.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.killer;

public class KillerServiceItem {
    private String dispCtgClsCd;
    private String dispCtgId;
    private String dispCtgNm;
    private String svcUrl;

    public String getDispCtgClsCd() {
        return dispCtgClsCd;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getSvcUrl() {
        return svcUrl;
    }
}
