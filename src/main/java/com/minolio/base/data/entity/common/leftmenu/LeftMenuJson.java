/*
 * Models one node of a menu tree as a Serializable object. Each node has id, name, type, link and
 * flag strings, a level number, and L, a list of child nodes of the same type, so a whole menu
 * nests recursively. Fields are public and have plain getters and setters.
 */
package com.minolio.base.data.entity.common.leftmenu;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LeftMenuJson implements Serializable {
    public String APP_YN;
    public String ID;
    /**
     * Child nodes may be null, so a walk over the tree has to check for null at each level.
     */
    public ArrayList<LeftMenuJson> L;
    public String LINK_TP;
    public String LINK_URL;
    /**
     * Integer, not int, so a missing level stays null; unboxing getLV() into an int then throws
     * NullPointerException.
     */
    public Integer LV;
    public String MW_YN;
    public String NM;
    public String SN;
    public String TP;

    public String getAPP_YN() {
        return this.APP_YN;
    }

    public String getID() {
        return this.ID;
    }

    public ArrayList<LeftMenuJson> getL() {
        return this.L;
    }

    public String getLINK_TP() {
        return this.LINK_TP;
    }

    public String getLINK_URL() {
        return this.LINK_URL;
    }

    public Integer getLV() {
        return this.LV;
    }

    public String getMW_YN() {
        return this.MW_YN;
    }

    public String getNM() {
        // Unlike the other getters, this never returns null: a null or empty NM gives "", so
        // callers can use it as display text without a null check.
        return !TextUtils.isEmpty(this.NM) ? this.NM : "";
    }

    public String getSN() {
        return this.SN;
    }

    public String getTP() {
        return this.TP;
    }

    public void setAPP_YN(String APP_YN) {
        this.APP_YN = APP_YN;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setL(ArrayList<LeftMenuJson> L) {
        this.L = L;
    }

    public void setLINK_TP(String LINK_TP) {
        this.LINK_TP = LINK_TP;
    }

    public void setLINK_URL(String LINK_URL) {
        this.LINK_URL = LINK_URL;
    }

    public void setLV(Integer LV) {
        this.LV = LV;
    }

    public void setMW_YN(String MW_YN) {
        this.MW_YN = MW_YN;
    }

    public void setNM(String NM) {
        this.NM = NM;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

}
