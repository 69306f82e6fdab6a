/*
 * Holds one block of home content, such as titles, banners, item and item-set lists, zones and a
 * deal item, and resolves reacting codes through ReactingHelper. It also keeps client-side state,
 * a current group position and a page counter, which setters and addPage change after the object
 * is built.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.Pageable;
import unnamed.ReactingHelper;

public class TradersHomeItem extends ReactingData implements Pageable {
    public String getDataType() {
        return dataType;
    }

    public String getEndDts() {
        return endDts;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<TradersItemSetList> getItemSetList() {
        return itemSetList;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setPage and getPage fulfil Pageable; setPage stores the string as is, so addPage later
     * depends on it being a decimal integer.
     */
    @Override
    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String getPage() {
        return page;
    }

    private String dataType;
    /**
     * Defaults to 0 until setCurrentGroupPosition changes it; nothing here checks its range.
     */
    private int currentGroupPosition;
    private DealItemUnit dealItem;
    private String desc;
    private String countTitle;
    private String endDts;
    private String title;
    private ArrayList<BannerList> banrList;
    private ArrayList<ItemUnit> itemList;
    private ArrayList<TradersItemSetList> itemSetList;
    private ArrayList<TradersItemSetList> themeList;
    private ArrayList<TradersItemSetList> planshopList;
    private ArrayList<TradersZone> zoneList;

    public String getDesc() {
        return desc;
    }

    public String getCountTitle() {
        return countTitle;
    }

    public int getCurrentGroupPosition() {
        return currentGroupPosition;
    }

    public DealItemUnit getDealItem() {
        return dealItem;
    }

    public void setCurrentGroupPosition(int currentGroupPosition) {
        this.currentGroupPosition = currentGroupPosition;
    }

    public void setDealItem(DealItemUnit dealItem) {
        this.dealItem = dealItem;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public ArrayList<TradersItemSetList> getThemeList() {
        return themeList;
    }

    public ArrayList<TradersItemSetList> getPlanshopList() {
        return planshopList;
    }

    public ArrayList<TradersZone> getZoneList() {
        return zoneList;
    }

    /**
     * Starts at "1" so a fresh item reports the first page before any addPage call.
     */
    private String page = "1";

    /**
     * Parses page, adds one and stores the result back as text, e.g. "1" becomes "2"; a null or
     * non-numeric page throws NumberFormatException.
     */
    public void addPage() {
        page = String.valueOf((Integer.valueOf(page) + 1));
    }
    
    /**
     * Hands the lookup to ReactingHelper.resolve with this item as the source, so this class adds
     * no code-specific logic of its own.
     */
    @Override
    public String getReacting(String strCode) {
		return ReactingHelper.resolve(this,strCode);
    }
}
