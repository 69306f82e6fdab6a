/*
 * One video entry in the sweepContentsList of TvSweepContentResultData. It holds a title, data and
 * image file names, a data type code, a dpvdId, and both an ItemUnit and a ProductUnit product
 * list. It mirrors TvSweepLiveContent without the banner, timing or live fields, and it resolves
 * reacting keys through ReactingHelper.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;
import unnamed.ProductUnit;

public class TvSweepVideoContent extends ReactingData {

    public String title;
    public String dataFileNm;
    public String dataTypeCd;
    public String imgFileNm;
    /**
     * dpvdId has the same name and String type as TvDpvdList.dpvdId.
     */
    public String dpvdId;
    /**
     * Both product lists are public and can be set independently; nothing keeps them the same
     * length or in step.
     */
    public ArrayList<ItemUnit> itemList;
    public ArrayList<ProductUnit> productUnit;

    public String getDataFileNm() {
        return dataFileNm;
    }

    public String getDataTypeCd() {
        return dataTypeCd;
    }

    public String getDpvdId() {
        return dpvdId;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<ProductUnit> getProductUnit() {
        return productUnit;
    }

    public String getTitle() {
        return title;
    }

    public void setDataFileNm(String dataFileNm) {
        this.dataFileNm = dataFileNm;
    }

    public void setDataTypeCd(String dataTypeCd) {
        this.dataTypeCd = dataTypeCd;
    }

    public void setDpvdId(String dpvdId) {
        this.dpvdId = dpvdId;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setProductUnit(ArrayList<ProductUnit> productUnit) {
        this.productUnit = productUnit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passes this instance and the key straight to ReactingHelper.resolve and returns its result.
     */
    @Override
    public String getReacting(final String reactingKey) {
        return ReactingHelper.resolve(this, reactingKey);
    }
}
