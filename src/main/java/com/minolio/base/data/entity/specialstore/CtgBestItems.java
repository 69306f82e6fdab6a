/*
 * Wraps a single BestItemData in a public field and resolves reacting keys through ReactingHelper.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;

public class CtgBestItems extends ReactingData {
    public BestItemData ctgItemData;

    @Override
    public String getReacting(String fullKey) {
        return ReactingHelper.resolve(this, fullKey);
    }
}
