/*
 * Extends the base entity ItemUnit, not the product feature one used elsewhere, adding two title
 * strings, a ProductUnit and a PreorderInfo. It returns reacting text through the shared helper.
 */
package com.minolio.base.data.entity.common.preorder;

import com.minolio.base.data.entity.ItemUnit;

import unnamed.ReactingDefaults;
import unnamed.ProductUnit;

public class PreorderItem extends ItemUnit {

    private String subtitlNm1;
    private String maiTitleNm1;
    private ProductUnit productUnit;

    public ProductUnit getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(ProductUnit productUnit) {
        this.productUnit = productUnit;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    /**
     * This is an ordinary instance field even though it sits between methods. With no setter here
     * it stays null unless filled outside this class's methods.
     */
    private PreorderInfo preorderInfo;

    public PreorderInfo getPreorderInfo() {
        return preorderInfo;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    @Override
    public String getReacting(String activity) {
        return ReactingDefaults.getReacting(this, activity);
    }
}
