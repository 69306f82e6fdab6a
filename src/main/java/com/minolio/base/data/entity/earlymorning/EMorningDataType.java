/*
 * Holds the string keys that name the kinds of early-morning sections, as compile-time constants
 * on an annotation type.
 */
package com.minolio.base.data.entity.earlymorning;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation after compilation. The constants still work, because
 * constant String fields are inlined into the code that uses them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EMorningDataType {
    public final static String MAIN_BANNER = "mainBanner";

    public final static String RECOM_KITCHEN = "recomKitchen";
    public final static String SEASONAL_FOOD = "seasonalFood";
    public final static String FRESH_TABLE = "freshTable";

    public final static String BANNER = "banner";
    public final static String CARD_BANNER = "cardBanner";
    public final static String QUICKMENU_BANNER = "quickMenuBanner";
    public final static String QUICK_CATE_BANNER = "quickCateBanner";
    public final static String NEW_MALL_BANNER = "newmallBanner";

    public final static String MAIN_CONTENTS = "mainContents";
    public final static String MIRRORING = "mirroring";
    public final static String SEASON = "season";
}
