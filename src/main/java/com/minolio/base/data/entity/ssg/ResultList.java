package com.minolio.base.data.entity.ssg;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

/**
 * One result group of the frequently-bought category lists: the display categories it holds, or
 * null when the response had none.
 */
public class ResultList {

    private ArrayList<DispCtgList> dispCtgList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }
}
