/*
 * Holds the id and name of one offline building, exposed only through getters, and resolves
 * reacting lookups by passing itself and the key to ReactingUtils.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtils;

public class ChicorShopListEntity extends ReactingData {
    private String offlineBldgId;
    private String offlineBldgNm;

    public String getOfflineBldgId() {
        return offlineBldgId;
    }

    public String getOfflineBldgNm() {
        return offlineBldgNm;
    }

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }
}
