/*
 * A source-retained annotation whose String constants name home-section kinds, such as banner,
 * promotion or review. The annotation itself is absent at runtime, but its constants are
 * compile-time values and remain usable.
 */
package com.minolio.base.data.entity.chicor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChicorDataType {

	String QUICK_CATE_BANNER = "quickCateBanner";

	String BANNER = "banner";

	String PROMOTION = "promotion";

	/**
	 * The constant name differs from its value "hotBrand", so matching must use the value, not the
	 * name.
	 */
	String BESTBRAND = "hotBrand";

	String BEST_ITEM = "bestItem";

	String PLAN_SHOP = "planshop";

	String TUTORIALDEMO = "tutorialDemo";

	String AD_PLAN_SHOP = "adplanshop";

	String COLLECTION = "collection";

	String INSTAGRAM = "instagram";

	String NEW_ITEM = "newItem";

	String REVIEW = "review";
}
