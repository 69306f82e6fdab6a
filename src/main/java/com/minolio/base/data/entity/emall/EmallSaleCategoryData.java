/*
 * Extends Result with a list of EmallNewSaleItem sections, which its getter returns by reference.
 */
package com.minolio.base.data.entity.emall;

import com.api.abcmm.result.Result;

import java.util.ArrayList;

public class EmallSaleCategoryData extends Result {

    public ArrayList<EmallNewSaleItem> historyCtgList;

    public ArrayList<EmallNewSaleItem> getHistoryCtgList() {
        return historyCtgList;
    }
}
