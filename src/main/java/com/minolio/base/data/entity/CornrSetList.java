package com.minolio.base.data.entity;

import java.util.ArrayList;

/**
 * One corner set of a common corner reply and the targets (banners, items) shown in it.
 */
public class CornrSetList {
    public ArrayList<CornrCmptTgtList> cornrCmptTgtList;

    public ArrayList<CornrCmptTgtList> getCornrCmptTgtList() {
        return cornrCmptTgtList;
    }
}
