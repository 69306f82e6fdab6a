/*
 * Holds one group category filter entry: an id string, a name string and a list of ClsGroupFilter
 * entries. Only the two strings have setters, and the list is exposed read-only through its
 * getter.
 */
package com.minolio.feature.legacy.data.entity;

import java.util.List;

public class ClsGroupCtgFilter {

    String curaId;
    String srchwdNm;
    List<ClsGroupFilter> curaPriorList;

    public String getCuraId() {
        return curaId;
    }

    public List<ClsGroupFilter> getCuraPriorList() {
        return curaPriorList;
    }

    public String getSrchwdNm() {
        return srchwdNm;
    }

    public void setCuraId(String curaId) {
        this.curaId = curaId;
    }

    public void setSrchwdNm(String srchwdNm) {
        this.srchwdNm = srchwdNm;
    }
}
