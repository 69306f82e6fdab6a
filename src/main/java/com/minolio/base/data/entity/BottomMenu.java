package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One entry of a site's bottom menu list (SiteList.bottomMenuList); menuId names the entry, e.g. "trCpnBook" for the gift-card book.
 */
public class BottomMenu implements Serializable {

    public String menuId;

    public String getMenuId() {
        return menuId;
    }
}
