/*
 * Describes one set of items with its banner, planshop banner, titles and ids, plus the paging
 * strings used to load more. It keeps a page counter for Pageable and a pageSize that addPageSize
 * can grow. Reacting lookups go to ReactingHelper with this object as the source.
 */
package com.minolio.base.data.entity.traders;

import android.text.TextUtils;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.Pageable;
import unnamed.ReactingHelper;

public class TradersItemSetList extends ReactingData implements Pageable {
    private String firstPageSize;
    /**
     * hasNext, pageSize, firstPageSize and totalLimitSize are all strings, so paging callers must
     * parse them before doing arithmetic.
     */
    private String hasNext;
    private String cornrId;
    private String pageSize;
    private String totalLimitSize;
    private BannerList banr;
    private ArrayList<ItemUnit> itemList;
    private String itemSetTitle;
    private String title;
    private BannerList planshop;
    private String cornrSetId;
    private String dispCtgId;

    /**
     * Defaults to "1"; unlike pageSize it has no increment method here, so callers advance it
     * through setPage.
     */
    private String page = "1";

    /**
     * Raises pageSize by one, e.g. "20" becomes "21"; a null or empty pageSize is left alone, but
     * other non-numeric text throws NumberFormatException.
     */
    public void addPageSize() {
        if (TextUtils.isEmpty(pageSize)) {
            return;
        }
        pageSize = String.valueOf(Integer.parseInt(pageSize) + 1);
    }

    public String getFirstPageSize() {
        return firstPageSize;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getCornrId() {
        return cornrId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalLimitSize() {
        return totalLimitSize;
    }

    public BannerList getBanr() {
        return banr;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getItemSetTitle() {
        return itemSetTitle;
    }

    public String getTitle() {
        return title;
    }

    public BannerList getPlanshop() {
        return planshop;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getDispCtdId() {
        return dispCtgId;
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String getPage() {
        return page;
    }
    @Override
    public String getReacting(String strCode) {
        return ReactingHelper.resolve(this,strCode);
    }
}
