/*
 * Holds one page of DispCtgList entries alongside pageSize and hasNext kept as raw strings. The
 * fields are public, so a write through a setter or straight to the field is seen by both paths,
 * and the getter returns the stored list itself.
 */
package com.minolio.base.data.entity.common.magazine;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class MagazineCode {

    public ArrayList<DispCtgList> dispCtgList;
    public String pageSize;
    public String hasNext;


    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
