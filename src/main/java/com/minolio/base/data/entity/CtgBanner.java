/*
 * Holds one HTML content string behind a getter and setter, and answers reacting lookups by
 * passing itself and the requested name to ReactingHelper.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;

public class CtgBanner extends ReactingData {
    private String htmlCntt;

    public String getHtmlCntt() {
        return this.htmlCntt;
    }

    public void setHtmlCntt(String htmlCntt) {
        this.htmlCntt = htmlCntt;
    }

    @Override
    public String getReacting(String name) {
        return ReactingHelper.reacting(this, name);
    }

}
