/*
 * String keys gathered in an annotation with source retention, so the annotation itself leaves
 * nothing at runtime and only the constant values are used by code.
 */
package com.minolio.base.data.entity.casamia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface CasamiaDataType {
    final String BEST_ITEM = "bestItem";
    final String PLAN_SHOP = "planshop";
    final String NEW_ITEM = "newItem";
    final String DEAL_ITEM = "dealItem";
    final String SHOWROOM = "showroom";
    final String ATTR_SHOP = "attrShop";
    final String MAIN_BANNER = "mainBanner";
    final String QUICK_CATE_BANNER = "quickCateBanner";
    /**
     * Its value is "banner", not a string matching the constant's name.
     */
    final String LINE_BANNER = "banner";
    final String STYLE_SHOP = "styleShop";
    final String THEME_SHOP = "themeShop";

}
