/*
 * A promotion catalog entry that extends BannerList and reports ad data. Its four advert getters
 * use adInfo when it is present and fall back to the BannerList values otherwise, and isAdvertise
 * builds on two of those getters. The id, the item id and the reacting tail name all come from
 * spcshopId and spcshopNm. The attention values are obtained from AttentionDataHelper, which is
 * given this entry.
 */
package com.minolio.base.data.entity.common.catalog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.legacy.catalog.data.entity.AdInfo;

import java.util.ArrayList;

import unnamed.AdUnitType;
import unnamed.AdvertInfo;
import unnamed.StringUtils;
import unnamed.AttentionDataHelper;
import unnamed.ReactingUtils;

/**
 * comment : 상품 Catalog 유닛
 */
public class CatalogListItem extends BannerList implements AdvertInfo {
    public static final String CLIP_CATEGORY_ID = "00";
    private boolean isOpen;    //리스트 펼치기를 위한 변수
    private String spcshopId;   //프로모션 ID
    private String spcshopNm;   //프로모션명
    private String spcshopDesc;   //프로모션설명
    private String spcshopDesc2;   //프로모션설명
    private ArrayList<ItemUnit> itemList;
    private String isAdYn;
    private String isNewYn;
    private String mdlInfo;    //로그용 모듈 정보

    public String getMdlInfo() {
        return mdlInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Null unless assigned; the four advert getters and getAdIdx all test it before use.
     */
    private AdInfo adInfo;

    /**
     * When adInfo exists its value wins, even if that value is null or empty. The superclass value
     * is used only when adInfo itself is null.
     */
    @Override
    public String getAdvertAcctId() {
        if (adInfo != null) {
            return adInfo.getAdvertAcctId();
        } else {
            return super.getAdvertAcctId();
        }
    }

    @Override
    public String getAdvertBidId() {
        if (adInfo != null) {
            return adInfo.getAdvertBidId();
        } else {
            return super.getAdvertBidId();
        }
    }

    @Override
    public String getAdvertBilngTypeCd() {
        if (adInfo != null) {
            return adInfo.getAdvertBilngTypeCd();
        } else {
            return super.getAdvertBilngTypeCd();
        }
    }

    @Override
    public String getAdvertKindCd() {
        if (adInfo != null) {
            return adInfo.getAdvertkindcd();
        } else {
            return super.getAdvertKindCd();
        }
    }

    @Override
    public String getId() {
        return spcshopId;
    }

    /**
     * Returns the inherited imgFileNm field directly instead of calling the superclass getter.
     */
    @Override
    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getIsAdYn() {
        return isAdYn;
    }

    public String getIsNewYn() {
        return isNewYn;
    }

    /**
     * Returns the list reference itself, so changes a caller makes to it show up in this entry.
     */
    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return spcshopNm;
    }

    public String getSpcshopDesc() {
        return spcshopDesc;
    }

    public String getSpcshopDesc2() {
        return spcshopDesc2;
    }

    public String getSpcshopId() {
        return spcshopId;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }

    /**
     * True if isAdYn is "Y" in any letter case, or if both the account id and the bid id are
     * non-empty through the adInfo-or-superclass getters. For example, isAdYn "n" with adInfo
     * giving account "A1" and bid "B1" still returns true.
     */
    @Override
    public boolean isAdvertise() {
        // isAdYn passes StringUtils.isValid before equalsIgnoreCase is called on it.
        return (StringUtils.isValid(this.isAdYn) &&
                this.isAdYn.equalsIgnoreCase("Y")) ||
                (!TextUtils.isEmpty(getAdvertAcctId()) && !TextUtils.isEmpty(getAdvertBidId()));
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * A catalog entry is logged as a banner ("banr"), its promotion id standing for the ad's item
     * id; adInfo, when present, gives the ad index.
     */
    @Override
    public AdUnitType getAdUnitType() {
        return AdUnitType.BANR;
    }

    @Override
    public String getItemId() {
        // Goes through getId, so a subclass that overrides getId also changes the item id.
        return getId();
    }

    /**
     * Null when adInfo is missing; unlike the advert getters, there is no superclass fallback.
     */
    @Override
    public String getAdIdx() {
        return adInfo != null ? adInfo.getAdidx() : null;
    }

    /**
     * Always null for catalog entries.
     */
    @Override
    public String getPriorAdvertAcctGrpId() {
        return null;
    }

    /**
     * Writes the inherited field directly, pairing with the getImgFileNm override above.
     */
    @Override
    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setIsNewYn(String isNewYn) {
        this.isNewYn = isNewYn;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSpcshopDesc(String spcshopDesc) {
        this.spcshopDesc = spcshopDesc;
    }

    public void setSpcshopId(String spcshopId) {
        this.spcshopId = spcshopId;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }

    /**
     * These values and the ones below are the AttentionDataHelper defaults for entries without an
     * attention target of their own. None is stored in a field of this class.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttentionDataHelper.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttentionDataHelper.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttentionDataHelper.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttentionDataHelper.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttentionDataHelper.getInfloSiteNo(this);
    }

    /**
     * Like the nullable attention getters, delegates to AttentionDataHelper with this entry.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttentionDataHelper.getNeedAdultCertification(this);
    }

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttentionDataHelper.getUItemIdAndSaleStrNo(this);
    }
}
