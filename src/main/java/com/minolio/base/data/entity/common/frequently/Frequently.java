package com.minolio.base.data.entity.common.frequently;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of the frequently bought (or replacement) item list. hasNext is the server's string
 * flag for a further page; infoTypeCd tells which kind of list the page carries.
 */
public class Frequently {

    public ArrayList<ItemUnit> resultList;
    public String hasNext;
    public String infoTypeCd;
    public String titleNm;
    public BannerList titleBanr;
    public String siteNo;

    public ArrayList<ItemUnit> getResultList() {
        return resultList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getInfoTypeCd() {
        return infoTypeCd;
    }

    public String getTitleNm() {
        return titleNm;
    }

    public BannerList getTitleBanr() {
        return titleBanr;
    }

    /**
     * Not sent by the server: the caller stamps the site number it asked for.
     */
    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
