/*
 * Groups the parts of one theme-service category: a brand, a quick-category banner block, a tag
 * block and a title banner. Each part is a nested object exposed through a getter, and no setters
 * are shown.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;

import java.util.ArrayList;

public class ChicorThemeSvcCategory {
    private BrandUnit brand;
    private ChicorQuickCateBanr quickCateBanner;
    private ChicorThemeSvcTagItem tagItem;
    private ChicorThemeSvcTitleBanr titleBanner;

    public BrandUnit getBrand() {
        return brand;
    }

    public ChicorQuickCateBanr getQuickCateBanner() {
        return quickCateBanner;
    }

    public ChicorThemeSvcTagItem getTagItem() {
        return tagItem;
    }

    public ChicorThemeSvcTitleBanr getTitleBanner() {
        return titleBanner;
    }

    /**
     * The nested classes are inner classes, not static ones, so each instance is tied to an
     * enclosing ChicorThemeSvcCategory, and Java needs an outer instance to create one directly.
     */
    public class ChicorThemeSvcTagItem {
        /**
         * Holds ChicorTagCtg entries, which can also serve as tab items.
         */
        private ArrayList<ChicorTagCtg> tagList;
        private String title;

        public ArrayList<ChicorTagCtg> getTagList() {
            return tagList;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A titled, described set of banners; banrList stays null unless assigned.
     */
    public class ChicorQuickCateBanr {
        private ArrayList<BannerList> banrList;
        private String desc;
        private String title;

        public ArrayList<BannerList> getBanrList() {
            return banrList;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }

    public class ChicorThemeSvcTitleBanr {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
