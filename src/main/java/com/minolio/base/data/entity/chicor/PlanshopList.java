/*
 * A plan-shop banner together with its items. The primary reacting tail name is built from the
 * banner's two title parts, or from its replacement text when neither title part is set.
 */
package com.minolio.base.data.entity.chicor;

import android.text.TextUtils;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtils;

public class PlanshopList extends ReactingData {
    public ArrayList<ItemUnit> itemList;
    public BannerList planshop;

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public BannerList getPlanshop() {
        return planshop;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The name is title1 alone, title2 alone, or both
     * joined by one space; "Spring" and "Sale" give "Spring Sale". If both titles are empty, the
     * replacement text is used.
     */
    @Override
    public String getPrimaryReactingTailName() {
        if (planshop != null) {
            String titleNm1 = planshop.getMaiTitleNm1();
            String titleNm2 = planshop.getMaiTitleNm2();
            String banrRplcTextNm = planshop.getBanrRplcTextNm();

            if (!TextUtils.isEmpty(titleNm1) && TextUtils.isEmpty(titleNm2)) {
                return titleNm1;
            } else if (TextUtils.isEmpty(titleNm1) && !TextUtils.isEmpty(titleNm2)) {
                return titleNm2;
            } else if (!TextUtils.isEmpty(titleNm1) && !TextUtils.isEmpty(titleNm2)) {
                return titleNm1 + " " + titleNm2;
            } else if (!TextUtils.isEmpty(banrRplcTextNm)) {
                return banrRplcTextNm;
            }
        }
        // Reached when planshop is null or every candidate is empty; the result is then "" rather
        // than null.
        return "";
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setPlanshop(BannerList planshop) {
        this.planshop = planshop;
    }

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }
}
