/*
 * Describes one file attached to a recipe: a type code, an image URL and rplcTextNm, each stored
 * and returned as is.
 */
package com.minolio.base.data.entity.recipe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecipeFileListItem {
    private String fileTypeCd;
    private String imgUrl;
    private String rplcTextNm;

    /**
     * Source-only annotation that holds the type code constants. The annotation is dropped at
     * compile time, but its constants stay reachable as RecipeFileListItem.ImageFileType fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageFileType {
        public static final String IMAGE_COOK_COMPLETION = "20";
        public static final String IMAGE_COOK_INTRODUCTION = "10";
    }

    public String getFileTypeCd() {
        return this.fileTypeCd;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getRplcTextNm() {
        return this.rplcTextNm;
    }

    public void setFileTypeCd(String fileTypeCd) {
        this.fileTypeCd = fileTypeCd;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRplcTextNm(String rplcTextNm) {
        this.rplcTextNm = rplcTextNm;
    }
}
