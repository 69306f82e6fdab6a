/*
 * Groups six EmallNewSaleItem sections under fixed field names, each read through a plain getter;
 * a section the source left out stays null, and the class holds no other state or logic.
 */
package com.minolio.base.data.entity.emall;

public class EmallNewSale {
    public EmallNewSaleItem all;
    public EmallNewSaleItem gift;
    public EmallNewSaleItem limit;
    public EmallNewSaleItem many;
    public EmallNewSaleItem plusOne;
    public EmallNewSaleItem rltime;

    public EmallNewSaleItem getAll() {
        return all;
    }

    public EmallNewSaleItem getGift() {
        return gift;
    }

    public EmallNewSaleItem getLimit() {
        return limit;
    }

    public EmallNewSaleItem getMany() {
        return many;
    }

    public EmallNewSaleItem getPlusOne() {
        return plusOne;
    }

    public EmallNewSaleItem getRltime() {
        return rltime;
    }
}
