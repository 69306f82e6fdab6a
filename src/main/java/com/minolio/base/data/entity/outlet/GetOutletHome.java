/*
 * Carries an OutletHome payload in the public data field of a Result subclass, alongside whatever
 * Result itself holds.
 */
package com.minolio.base.data.entity.outlet;

import com.api.abcmm.result.Result;

public class GetOutletHome extends Result {
    public OutletHome data;

    public OutletHome getData() {
        return data;
    }

    public void setData(OutletHome data) {
        this.data = data;
    }
}
