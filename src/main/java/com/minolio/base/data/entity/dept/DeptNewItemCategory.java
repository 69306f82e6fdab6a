/*
 * Wraps a private list of DispCtgList entries that is exposed by a getter, with no setter
 * declared.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class DeptNewItemCategory {

    private ArrayList<DispCtgList> dispCtgList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }
}
