/*
 * Pairs an ingredient's ingrdNm with its ingrdTitleNm. Both are stored and returned unchanged, and
 * either is null until its setter is called.
 */
package com.minolio.base.data.entity.recipe;

public class RecipeIngrdListItem {
    private String ingrdNm;
    private String ingrdTitleNm;

    public String getIngrdNm() {
        return this.ingrdNm;
    }

    public String getIngrdTitleNm() {
        return this.ingrdTitleNm;
    }

    public void setIngrdNm(String ingrdNm) {
        this.ingrdNm = ingrdNm;
    }

    public void setIngrdTitleNm(String ingrdTitleNm) {
        this.ingrdTitleNm = ingrdTitleNm;
    }
}
