package com.minolio.feature.search_old.data.entity;

import java.util.ArrayList;

/**
 * The recommended tags of the legacy search home ("now hot").
 */
public class NowHotList {

    public ArrayList<NowHot> nowHotList;

    public ArrayList<NowHot> getNowHotList() {
        return nowHotList;
    }
}
