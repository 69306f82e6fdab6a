/*
 * Extends ItemUnitList with a page value stored as a String.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.base.ItemUnitList;

public class ChicorThemeSvcItem extends ItemUnitList {
    private String page;

    public String getPage() {
        return page;
    }
}
