/*
 * Holds shop information: a banner and two lists of the same nested entry type, one for locations
 * and one for shop types. Each entry carries building and store ids and names. The outer class and
 * the nested entry both answer getReacting by passing themselves to ReactingDataHelper.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class CasamiaShopInfo extends ReactingData {
    private BannerList banr;
    private ArrayList<CasamiaShopListEntity> locationList;
    private ArrayList<CasamiaShopListEntity> shopTypeList;

    /**
     * One shared entry type for both lists, so an entry carries the same four building and store
     * fields whichever list holds it.
     */
    public static class CasamiaShopListEntity extends ReactingData {
        private String offlineBldgId;
        private String offlineBldgNm;
        private String offlineStrId;
        private String offlineStrNm;

        public String getOfflineBldgId() {
            return this.offlineBldgId;
        }

        public String getOfflineBldgNm() {
            return this.offlineBldgNm;
        }

        public String getOfflineStrId() {
            return this.offlineStrId;
        }

        public String getOfflineStrNm() {
            return this.offlineStrNm;
        }

        @Override
        public String getReacting(String key) {
            return ReactingDataHelper.getReacting(this, key);
        }
    }

    public BannerList getBanr() {
        return this.banr;
    }

    public ArrayList<CasamiaShopListEntity> getLocationList() {
        return this.locationList;
    }

    public ArrayList<CasamiaShopListEntity> getShopTypeList() {
        return this.shopTypeList;
    }

    @Override
    public String getReacting(String key) {
        return ReactingDataHelper.getReacting(this, key);
    }
}
