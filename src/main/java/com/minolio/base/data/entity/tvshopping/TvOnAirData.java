/*
 * Describes one on-air broadcast: an image file name, a broadcast URL, start and end timestamps
 * and its ItemUnit list, each with a getter and a setter. Like TvBroadcast, it extends
 * ReactingData and answers reacting-key lookups through ReactingHelper. Unlike TvBroadcastData, it
 * can be filled through setters.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class TvOnAirData extends ReactingData {

    private String imgFileNm;
    private String brocUrl;
    /**
     * The start and end timestamps are plain Strings; nothing here parses or orders them, so the
     * end is never checked against the start.
     */
    private String brocStrtDts;
    private String brocEndDts;
    private ArrayList<ItemUnit> itemList;

    public String getBrocEndDts() {
        return brocEndDts;
    }

    public String getBrocStrtDts() {
        return brocStrtDts;
    }

    public String getBrocUrl() {
        return brocUrl;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setBrocEndDts(String brocEndDts) {
        this.brocEndDts = brocEndDts;
    }

    public void setBrocStrtDts(String brocStrtDts) {
        this.brocStrtDts = brocStrtDts;
    }

    public void setBrocUrl(String brocUrl) {
        this.brocUrl = brocUrl;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String getReacting(final String reactingKey) {
        return ReactingHelper.resolve(this, reactingKey);
    }
}
