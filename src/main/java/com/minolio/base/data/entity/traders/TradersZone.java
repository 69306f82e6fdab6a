/*
 * Read-only holder for a zone type, a zone name and a DispCtgList list; with no setters, only
 * reflection or code inside the class can fill them.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class TradersZone {
    public String getZoneNm() {
        return zoneNm;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getZoneType() {
        return zoneType;
    }

    private String zoneType;
    private String zoneNm;
    private ArrayList<DispCtgList> dispCtgList;

}
