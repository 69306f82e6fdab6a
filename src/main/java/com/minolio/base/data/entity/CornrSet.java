package com.minolio.base.data.entity;

import java.util.ArrayList;

/**
 * Reply of the common corner request (ReqCommonCorner): the corner sets of the asked corner.
 */
public class CornrSet {
    public ArrayList<CornrSetList> cornrSetList;

    public ArrayList<CornrSetList> getCornrSetList() {
        return cornrSetList;
    }
}
