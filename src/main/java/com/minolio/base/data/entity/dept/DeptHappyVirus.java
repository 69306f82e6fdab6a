/*
 * Wraps one list of DealItemUnit entries in a public field, and the getter returns that list
 * itself.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;

import java.util.ArrayList;

public class DeptHappyVirus {

    public ArrayList<DealItemUnit> happyBuyrusItemList;

    public ArrayList<DealItemUnit> getHappyBuyrusItemList() {
        return happyBuyrusItemList;
    }
}
