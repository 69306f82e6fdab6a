/*
 * Describes the live content block that TvSweepMainResultData holds as sweepLive. Its public
 * String fields cover banner identity, display files, timing and a live flag. It carries products
 * twice, as an ItemUnit list and as a ProductUnit list, each with its own getter and setter. Like
 * TvSweepVideoContent, its getReacting hands the whole object to ReactingHelper.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;
import unnamed.ProductUnit;

public class TvSweepLiveContent extends ReactingData {

    public String bannerId;
    public String bannerSeq;
    public String title;
    public String imgFileNm;
    public String dataFileNm;
    public String endDts;
    public String strtDts;
    public String dataTypeCd;
    /**
     * itemList and productUnit are separate lists with no link kept between them, so setting one
     * leaves the other as it was.
     */
    public ArrayList<ItemUnit> itemList;
    public ArrayList<ProductUnit> productUnit;
    /**
     * isLive has the same String type as TvSweepLiveCheckResultData.isLive.
     */
    public String isLive;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerSeq() {
        return bannerSeq;
    }

    public String getDataFileNm() {
        return dataFileNm;
    }

    public String getDataTypeCd() { return dataTypeCd; }

    public String getEndDts() {
        return endDts;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getIsLive() {
        return isLive;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<ProductUnit> getProductUnit() {
        return productUnit;
    }

    public String getStrtDts() {
        return strtDts;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerSeq(String bannerSeq) {
        this.bannerSeq = bannerSeq;
    }

    public void setDataFileNm(String dataFileNm) {
        this.dataFileNm = dataFileNm;
    }

    public void setDataTypeCd(String dataTypeCd) {
        this.dataTypeCd = dataTypeCd;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setProductUnit(ArrayList<ProductUnit> productUnit) {
        this.productUnit = productUnit;
    }

    public void setStrtDts(String strtDts) {
        this.strtDts = strtDts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the other overrides in this package, the key parameter here is not final; the call
     * still passes it straight to ReactingHelper.resolve with this instance.
     */
    @Override
    public String getReacting(String reactingKey) {
        return ReactingHelper.resolve(this, reactingKey);
    }
}
