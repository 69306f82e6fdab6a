/*
 * Aggregates the data for one store screen: its banner info, links, map info and a list of
 * special-shop divisions, each of which holds its own special-shop entries. The fields are public
 * and held by reference, and each stays null until set.
 */
package com.minolio.base.data.entity.starfield;

import java.util.ArrayList;

/**
 * 스토어 화면
 */

public class StarfieldStore {

    public BanrInfo banrInfo;
    public LinkInfo linkInfo;
    public MapInfo mapInfo;
    public ArrayList<SpecialShopDivList> specialShopDivList;

    public BanrInfo getBanrInfo() {
        return banrInfo;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    public MapInfo getMapInfo() {
        return mapInfo;
    }

    public ArrayList<SpecialShopDivList> getSpecialShopDivList() {
        return specialShopDivList;
    }

    public void setBanrInfo(BanrInfo banrInfo) {
        this.banrInfo = banrInfo;
    }

    public void setLinkInfo(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setMapInfo(MapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }

    public void setSpecialShopDivList(ArrayList<SpecialShopDivList> specialShopDivList) {
        this.specialShopDivList = specialShopDivList;
    }
}
