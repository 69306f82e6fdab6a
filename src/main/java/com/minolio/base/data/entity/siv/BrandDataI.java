/*
 * Brand entry for a brand listing unit. It extends Brand with logo and banner image URLs, a link
 * URL and the products to show. Its overrides of the banner accessors answer from brand data:
 * getId returns the brand id, getLinkUrl returns the link or an empty string, and getImgFileNm
 * picks the banner or logo URL by the isBackgroundImage flag. That flag must be set before the
 * image is read. The tracking getters pass this object to AttnDataDefaults and
 * ReactingDataDefaults.
 */
package com.minolio.base.data.entity.siv;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.AttnDataDefaults;
import unnamed.ReactingDataDefaults;

public class BrandDataI extends Brand {
    public String logoImgUrl;
    public String banrImgUrl;
    public String brandLnkdUrl;
    public ArrayList<ItemUnit> itemList;   // 표시할 상품 아이템

    public boolean isBackgroundImage;

    public String getBrandLnkdUrl() {
        // TextUtils.isEmpty catches both null and "", so this never returns null; a null link
        // gives "".
        return !TextUtils.isEmpty(brandLnkdUrl) ? brandLnkdUrl : "";
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public String getBanrImgUrl() {
        return banrImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public void setBanrImgUrl(String banrImgUrl) {
        this.banrImgUrl = banrImgUrl;
    }

    public void setBrandLnkdUrl(String brandLnkdUrl) {
        this.brandLnkdUrl = brandLnkdUrl;
    }

    @Override
    public String getId() {
        return getBrandId();
    }

    @Override
    public String getImgFileNm() {
        // true returns banrImgUrl and false, the default, returns logoImgUrl; neither URL is
        // checked for null.
        return isBackgroundImage ? banrImgUrl : logoImgUrl;
    }

    /**
     * Despite its name this is a setter; a method may share its name with the field.
     */
    public void isBackgroundImage(boolean state) { this.isBackgroundImage = state; }

    @Override
    public String getLinkUrl() {
        return getBrandLnkdUrl();
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    /**
     * Uses the decoded brand name from Brand, so &amp; already shows as &.
     */
    @Override
    public String getPrimaryReactingTailName() {
        return getBrandNm();
    }

    @Override
    @Nullable
    public String getAttnDivCd() {
        return AttnDataDefaults.getAttnDivCd(this);
    }

    @Override
    @Nullable
    public String getAttnDivDtlCd() {
        return AttnDataDefaults.getAttnDivDtlCd(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        return AttnDataDefaults.getAttnTgtIdnfNo1(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo2() {
        return AttnDataDefaults.getAttnTgtIdnfNo2(this);
    }

    @Override
    @Nullable
    public String getInfloSiteNo() {
        return AttnDataDefaults.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnDataDefaults.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String s) {
        return ReactingDataDefaults.getReacting(this, s);
    }

    @Override
    @Nullable
    public String getUItemIdAndSaleStrNo() {
        return AttnDataDefaults.getUItemIdAndSaleStrNo(this);
    }

    /**
     * Turns null into "" and returns any other value unchanged.
     */
    public String returnString(String value) {
        return value == null ? "" : value;
    }

}
