package com.minolio.base.data.entity.common.happyvirus;

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;

import java.util.ArrayList;

/**
 * One page of happy virus deal items; hasNext is a string flag, not a boolean.
 */
public class HappyVirus {

    public ArrayList<DealItemUnit> happyVirusItemList;

    public String hasNext;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<DealItemUnit> getHappyVirusItemList() {
        return happyVirusItemList;
    }
}
