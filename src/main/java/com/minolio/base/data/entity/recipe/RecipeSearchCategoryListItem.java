/*
 * Plain holder for one recipe search category entry: a class id and name, a detail id and name,
 * and a selection flag that starts false and changes only through setSelected.
 */
package com.minolio.base.data.entity.recipe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecipeSearchCategoryListItem {

    /**
     * Source-only retention drops the annotation at compile time, so the interface mainly groups
     * the four class id strings, which are text rather than numbers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClsID {
        String METHOD = "1";
        String SITUATION = "2";
        String INGREDIENT = "3";
        String KIND = "4";
    }

    private String clsId; // 키워드 ID
    private String clsNm; // 키워드명
    private String dtlId; // 카테고리 ID
    private String dtlNm; // 카테고리명
    private boolean isSelected; // 선택 여부

    public String getClsId() {
        return clsId;
    }

    public String getClsNm() {
        return clsNm;
    }

    public String getDtlId() {
        return dtlId;
    }

    public String getDtlNm() {
        return dtlNm;
    }

    public boolean isSelected() { return isSelected; }

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    public void setClsNm(String clsNm) {
        this.clsNm = clsNm;
    }

    public void setDtlId(String dtlId) {
        this.dtlId = dtlId;
    }

    public void setDtlNm(String dtlNm) {
        this.dtlNm = dtlNm;
    }

    public void setSelected(boolean selected) { this.isSelected = selected; }
}
