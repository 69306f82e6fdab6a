/*
 * Extends the ItemUnit from com.minolio.base.data.entity, not the one from the
 * com.minolio.feature.product package used elsewhere here, and adds start and end timestamps.
 * getReacting resolves keys through ReactingHelper with this instance.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.ItemUnit;

import unnamed.ReactingHelper;

public class TvSweepLiveTime extends ItemUnit {

    private String endDts;
    private String strtDts;

    public String getEndDts() {
        return endDts;
    }

    public String getStrtDts() {
        return strtDts;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setStrtDts(String strtDts) {
        this.strtDts = strtDts;
    }

    @Override
    public String getReacting(final String reactingKey) {
        return ReactingHelper.resolve(this, reactingKey);
    }
}
