package com.minolio.base.data.entity.specialstore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One set (tab) of a display corner: its name and the contents shown under it.
 */
public class CornrSet implements Serializable {
    public String cornrSetId;
    public String cornrSetNm;
    public ArrayList<CornerDataListI> cornrDataList;

    public ArrayList<CornerDataListI> getCornrDataList() {
        return cornrDataList;
    }

    public String getCornrSetNm() {
        return cornrSetNm;
    }
}
