/*
 * Wraps a list of express category entries, each an EmallExpressCategoryProduct holding ids, a
 * name, an image URL, a link and an order as private String fields. The entries extend
 * ReactingData, use gasangCategoryNm as their primary reacting tail name, and send reacting
 * lookups to ReactingHelper with themselves.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class EmallExpressCategory {
    /**
     * Stored and returned by reference, so the getter hands out the live list; it is null until
     * assigned.
     */
    public ArrayList<EmallExpressCategoryProduct> expressCategoryList;


    public ArrayList<EmallExpressCategoryProduct> getExpressCategoryList() {
        return this.expressCategoryList;
    }

    public void setExpressCategoryList(ArrayList<EmallExpressCategoryProduct> expressCategoryList) {
        this.expressCategoryList = expressCategoryList;
    }


    /**
     * An inner class declared without static, so every instance keeps a reference to an enclosing
     * EmallExpressCategory and must be created through one, as in outer.new
     * EmallExpressCategoryProduct().
     */
    public class EmallExpressCategoryProduct extends ReactingData {
        private String categoryId;
        private String gasangCategoryId;
        private String gasangCategoryNm;
        private String gasangCategoryImgUrl;
        private String lctgYn;
        private String lnkdUrl;
        /**
         * A String, so ordering entries by it compares text: "10" sorts before "9" unless the
         * caller parses it.
         */
        private String order;

        public EmallExpressCategoryProduct() {
        }

        public String getCategoryId() {
            return this.categoryId;
        }

        public String getGasangCategoryId() {
            return this.gasangCategoryId;
        }

        public String getGasangCategoryImgUrl() {
            return this.gasangCategoryImgUrl;
        }

        public String getGasangCategoryNm() {
            return this.gasangCategoryNm;
        }

        public String getLctgYn() {
            return this.lctgYn;
        }

        public String getLnkdUrl() {
            return this.lnkdUrl;
        }

        public String getOrder() {
            return this.order;
        }

        @Override
        public String getPrimaryReactingTailName() {
            return gasangCategoryNm;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setGasangCategoryId(String gasangCategoryId) {
            this.gasangCategoryId = gasangCategoryId;
        }

        public void setGasangCategoryImgUrl(String gasangCategoryImgUrl) {
            this.gasangCategoryImgUrl = gasangCategoryImgUrl;
        }

        public void setGasangCategoryNm(String gasangCategoryNm) {
            this.gasangCategoryNm = gasangCategoryNm;
        }

        public void setLctgYn(String lctgYn) {
            this.lctgYn = lctgYn;
        }

        public void setLnkdUrl(String lnkdUrl) {
            this.lnkdUrl = lnkdUrl;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        @Override
        public String getReacting(String name) {
            return ReactingHelper.reacting(this, name);
        }
    }
}
