package com.minolio.base.data.entity.bundle;

import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.feature.legacy.data.entity.BundleInfo;

/**
 * Bundled-delivery ("묶음배송") product list: a brand product list of one vendor, with the vendor
 * and its free-shipping threshold in bundleInfo.
 */
public class ConsolidationList extends CommBrandProductList {
    private BundleInfo bundleInfo;

    public BundleInfo getBundleInfo() {
        return bundleInfo;
    }
}
