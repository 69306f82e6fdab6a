package com.minolio.base.data.entity;

/**
 * Cart count answer: the number of items in the cart, as the text the server sent.
 */
public class CartCountCata {
    private String cart_item_cnt;

    public String getCart_item_cnt() {
        return cart_item_cnt;
    }
}
