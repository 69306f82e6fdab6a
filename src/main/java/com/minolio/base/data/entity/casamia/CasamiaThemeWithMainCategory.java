/*
 * Pairs a banner with a list of theme entries. Each entry extends DispCtgList and overrides its
 * id, name and tab getters to return the theme's own fields. Code that treats the entries as a
 * generic DispCtgList therefore sees themeId and themeNm instead of the inherited values.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class CasamiaThemeWithMainCategory {
    private CasamiaConrBanrUnit banr;
    private ArrayList<CasamiaThemeList> themeList;

    /**
     * getId and getTabItemId both return themeId, and getPrimaryReactingTailName and getTabItemNm
     * both return themeNm. Each theme field therefore feeds two inherited getters at once.
     */
    public static class CasamiaThemeList extends DispCtgList {
        private String themeId;

        private String themeNm;

        @Override
        public String getId() {
            return this.themeId;
        }

        @Override
        public String getPrimaryReactingTailName() {
            return this.themeNm;
        }

        @Override
        public String getTabItemId() {
            return this.themeId;
        }

        @Override
        public String getTabItemNm() {
            return this.themeNm;
        }

        public String getThemeId() {
            return this.themeId;
        }

        public String getThemeNm() {
            return this.themeNm;
        }

        @Override
        public String getReacting(String key) {
            return ReactingDataHelper.getReacting(this, key);
        }
    }

    public CasamiaConrBanrUnit getBanr() {
        return this.banr;
    }

    public ArrayList<CasamiaThemeList> getThemeList() {
        return this.themeList;
    }
}
