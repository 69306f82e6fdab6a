/*
 * Keeps each display option in its own public OptionValue field, returned unchanged by its getter;
 * the class is Serializable, and OptionValue is too, so a whole option set can be written out as
 * one object.
 */
package com.minolio.base.data.entity.specialstore;

import java.io.Serializable;

/**
 * Display options of a special/brand store page. Each option may be null when the store does not
 * set it.
 */
public class BrandStoreOption implements Serializable {
    /**
     * No getter checks for null, so each caller must handle an option the store left unset.
     */
    public OptionValue logo;
    public OptionValue navi;
    public OptionValue iconType;
    public OptionValue topHeader;
    public OptionValue topHeaderImg;
    public OptionValue topHeaderImgTitle;
    public OptionValue defaultItemSortType;
    public OptionValue defaultItemViewType;

    public OptionValue getDefaultItemSortType() {
        return defaultItemSortType;
    }

    public OptionValue getDefaultItemViewType() {
        return defaultItemViewType;
    }

    public OptionValue getIconType() {
        return iconType;
    }

    public OptionValue getLogo() {
        return logo;
    }

    public OptionValue getNavi() {
        return navi;
    }

    public OptionValue getTopHeader() {
        return topHeader;
    }

    public OptionValue getTopHeaderImg() {
        return topHeaderImg;
    }

    public OptionValue getTopHeaderImgTitle() {
        return topHeaderImgTitle;
    }
}
