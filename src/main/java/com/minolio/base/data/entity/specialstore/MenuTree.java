package com.minolio.base.data.entity.specialstore;

import unnamed.TabItem;

/**
 * A top menu of a brand store (the store API's menuTree), shown as a tab of the sub menu bar: the
 * tab id is the menu id and the tab name the menu name.
 */
public class MenuTree extends MenuItem implements TabItem {

    @Override
    public String getTabItemId() {
        return getMenuId();
    }

    @Override
    public String getTabItemNm() {
        return dispMenuNm;
    }
}
