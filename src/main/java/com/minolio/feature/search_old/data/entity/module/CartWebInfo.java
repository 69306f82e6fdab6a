package com.minolio.feature.search_old.data.entity.module;

/**
 * The cart part of a web page's title info: visibleYn "Y" shows the cart button in the title bar.
 */
public class CartWebInfo {
    private String visibleYn;

    public String getVisibleYn() {
        return visibleYn;
    }
}
